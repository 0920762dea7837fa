/*
 * Serializable holder for one recording's local path, remote URL, id, name and duration.
 */
package com.zhy.user.framework.widget.record;

import java.io.Serializable;

public class RecordBean implements Serializable {

    public String Url;
    public String NetUrl;
    public String id;
    public String name;
    public float time;

}
