/*
 * Walks one ModuleBalance through a session: BLE connection, tare, configuration save, a product
 * that is set and then cancelled, a state print, and two deletes so that both delete results show.
 */
import com.welvefen.balance.ModuleBalance;

public class BalanceExample {

    public static void main(String[] args) {
        ModuleBalance balance = new ModuleBalance("Balance-01");
        balance.activateBLE("C4:7F:51:0A:22:9E");
        balance.executeBlue("TARE", true);

        // The empty string is rejected, so this line prints false.
        System.out.println("Empty configuration saved: " + balance.saveConfiguration(""));
        System.out.println("Configuration saved: " + balance.saveConfiguration("unit=kg;decimals=3"));

        balance.setProductName("Apples");
        balance.setPricePerKg(2.49);
        balance.setPredefinedTare(0.05);
        balance.cancelProduct();

        System.out.println("Balance state: " + balance.getBalanceState());
        System.out.println("Configuration deleted: " + balance.deleteConfiguration());
        // The first delete has already removed the configuration, so this line prints false.
        System.out.println("Deleted again: " + balance.deleteConfiguration());
    }
}
