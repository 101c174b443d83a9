package com.velnedor.bean.story;

/** One character cell: an answer slot or an option; select marks the option the user tapped. */
public class AnswerItem {
    public String str;
    public boolean select;

    public AnswerItem(String str) {
        this.str = str;
    }
}
