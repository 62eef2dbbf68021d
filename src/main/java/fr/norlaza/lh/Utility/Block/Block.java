/*
 * Builds the list of block type names that Blocks returns: LAVA, CACTUS and FIRE always, plus a
 * magma name that depends on the server version. Blocks reads entries of Versions by index, so the
 * two methods must stay in step.
 */
package fr.norlaza.lh.Utility.Block;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class Block {
    public static List<String> Blocks(){
        List<String> liste = new ArrayList<>();

        liste.add("LAVA");
        liste.add("CACTUS");
        liste.add("FIRE");

        // Indices 2–4 of Versions are "1.10", "1.11" and "1.12", so those servers get "MAGMA"; 1.8
        // and 1.9 match neither loop.
        for(int i = 2; i < 5; i++) {
            if (Bukkit.getServer().getVersion().contains(Versions().get(i))) {
                liste.add("MAGMA");
            }
        }
        // Indices 5–8 are "1.13" through "1.16", which add "MAGMA_BLOCK" instead.
        for(int i = 5; i < 9; i++){
            if (Bukkit.getServer().getVersion().contains(Versions().get(i))) {
                liste.add("MAGMA_BLOCK");
            }
        }

        return liste;
    }

    /**
     * The order of these entries is relied on by the index ranges in Blocks, so inserting or
     * removing a version shifts which names get added.
     */
    public static List<String> Versions(){
        List<String> liste = new ArrayList<>();
        liste.add("1.8");
        liste.add("1.9");
        liste.add("1.10");
        liste.add("1.11");
        liste.add("1.12");
        liste.add("1.13");
        liste.add("1.14");
        liste.add("1.15");
        liste.add("1.16");

        return liste;
    }
}
