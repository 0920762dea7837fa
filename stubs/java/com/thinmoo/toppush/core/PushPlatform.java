// Stand-in for the push aggregator: one push channel, known by its name.
package com.thinmoo.toppush.core;

public abstract class PushPlatform {

    final String name;

    protected PushPlatform(String name) {
        this.name = name;
    }
}
