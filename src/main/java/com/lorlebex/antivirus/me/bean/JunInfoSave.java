/*
 * Holds one saved cleaning record as a LitePal model: id, time and size as longs plus a separate
 * text field, each with a plain getter and setter.
 */
package com.lorlebex.antivirus.me.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class JunInfoSave extends DataSupport implements Serializable{

    public long id;
    public long time;
    public long size;
    private String times;

    /**
     * time2 fills the times text field independently of time, so the two values can disagree.
     */
    public JunInfoSave(long id , long time , long size, String time2) {
        this.id = id;
        this.time = time;
        this.size = size;
        this.times = time2;
    }

    public long getId() {
        return id;
    }

    public long getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public String getTimes() {
        return times;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
