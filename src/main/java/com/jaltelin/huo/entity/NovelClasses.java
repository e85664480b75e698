/*
 * Holds one category's display name, its numeric id and whether the user has ticked it; the choice
 * screen toggles choose through setChoose and reads it back with isChoose.
 */
package com.jaltelin.huo.entity;

/**
 * One category on the category choice screen.
 */
public class NovelClasses {

    private String name;
    private int id;
    private boolean choose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
