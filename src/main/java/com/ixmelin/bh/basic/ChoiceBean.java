package com.ixmelin.bh.basic;

import java.io.Serializable;

/**
 * One item of the single-choice dialog: its text and whether it is selected.
 */
public class ChoiceBean implements Serializable {

    public String name;
    public boolean isSelected;

    public ChoiceBean(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }
}
