// Stand-in for Forge 47 (not Forge's code): a registry of one kind of thing.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
