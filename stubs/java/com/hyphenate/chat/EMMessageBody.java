// Stand-in for the IM SDK: the base of a message body.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
