// Stand-in for the push aggregator: a message received on a channel.
package com.thinmoo.toppush.core;

public class TopPushMessage {

    private final String platform;
    private final String content;

    public TopPushMessage(String platform, String content) {
        this.platform = platform;
        this.content = content;
    }

    public String getPlatform() {
        return platform;
    }

    public String getContent() {
        return content;
    }
}
