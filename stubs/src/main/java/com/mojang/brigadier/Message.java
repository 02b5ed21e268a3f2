// Stand-in for Brigadier (com.mojang.brigadier): written for this project's stand-in host, not the real library.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
