// Stand-in for Minecraft 1.20.1 (not the game's code): the items the mod shows; any distinct item will do.
package net.minecraft.world.item;

/**
 * Each item here is only a bare object named after its field, while the game's items are
 * registered with ids, properties and behaviour, none of which these carry.
 */
public class Items {
    public static final Item f_151041_ = new Item("f_151041_");
    public static final Item f_151059_ = new Item("f_151059_");
    public static final Item f_41829_ = new Item("f_41829_");
    public static final Item f_41966_ = new Item("f_41966_");
    public static final Item f_41978_ = new Item("f_41978_");
    public static final Item f_41996_ = new Item("f_41996_");
    public static final Item f_42009_ = new Item("f_42009_");
    public static final Item f_42116_ = new Item("f_42116_");
    public static final Item f_42127_ = new Item("f_42127_");
    public static final Item f_42201_ = new Item("f_42201_");
    public static final Item f_42206_ = new Item("f_42206_");
    public static final Item f_42215_ = new Item("f_42215_");
    public static final Item f_42341_ = new Item("f_42341_");
    public static final Item f_42342_ = new Item("f_42342_");
    public static final Item f_42412_ = new Item("f_42412_");
    public static final Item f_42436_ = new Item("f_42436_");
    public static final Item f_42438_ = new Item("f_42438_");
    public static final Item f_42447_ = new Item("f_42447_");
    public static final Item f_42471_ = new Item("f_42471_");
    public static final Item f_42516_ = new Item("f_42516_");
    public static final Item f_42524_ = new Item("f_42524_");
    public static final Item f_42525_ = new Item("f_42525_");
    public static final Item f_42545_ = new Item("f_42545_");
    public static final Item f_42580_ = new Item("f_42580_");
    public static final Item f_42584_ = new Item("f_42584_");
    public static final Item f_42593_ = new Item("f_42593_");
    public static final Item f_42614_ = new Item("f_42614_");
    public static final Item f_42655_ = new Item("f_42655_");
    public static final Item f_42680_ = new Item("f_42680_");
    public static final Item f_42781_ = new Item("f_42781_");
}
