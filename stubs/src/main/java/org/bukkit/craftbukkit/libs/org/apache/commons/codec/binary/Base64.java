// Stand-in, not CraftBukkit: the commons-codec copy CraftBukkit bundles, handing on to the served commons-codec.
package org.bukkit.craftbukkit.libs.org.apache.commons.codec.binary;

public class Base64 {
    public static byte[] encodeBase64(byte[] data) {
        return org.apache.commons.codec.binary.Base64.encodeBase64(data);
    }
}
