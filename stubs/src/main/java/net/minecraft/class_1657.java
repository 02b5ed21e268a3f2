// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** PlayerEntity: name, inventory, messages and given stacks. */
public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }

    public class_1661 method_31548() { return inventory; }

    public boolean method_7325() { return false; }

    public abstract void method_7353(class_2561 message, boolean actionBar);

    /** Into the inventory, or dropped at the feet when it is full. */
    public boolean method_7270(class_1799 stack) {
        if (inventory.insert(stack)) return true;
        method_37908().method_8649(new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), stack));
        return false;
    }
}
