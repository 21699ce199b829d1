// Stand-in for the money mod's MoneyManager: balances per currency type and account.
package dicemc.money.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;

public class MoneyManager {
    private static final MoneyManager INSTANCE = new MoneyManager();
    private final Map<ResourceLocation, Map<UUID, Double>> accounts = new HashMap<>();

    public static MoneyManager get() { return INSTANCE; }

    public double getBalance(ResourceLocation type, UUID owner) {
        return accounts.getOrDefault(type, Map.of()).getOrDefault(owner, 0.0);
    }

    public boolean changeBalance(ResourceLocation type, UUID owner, double value) {
        accounts.computeIfAbsent(type, t -> new HashMap<>()).merge(owner, value, Double::sum);
        return true;
    }
}
