// Stand-in for Facebook Conceal's Entity (com.facebook.conceal:conceal): the name that binds a cipher text
// to its use (authenticated as associated data).
package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

public class Entity {
    private final String name;

    private Entity(String name) {
        this.name = name;
    }

    public static Entity create(String name) {
        return new Entity(name);
    }

    public byte[] getBytes() {
        return name.getBytes(StandardCharsets.UTF_16);
    }
}
