package com.cynolio.relx.relx.bean;

/**
 * One growth task: its name, the experience it gives, and how often it was done of how often it
 * counts. Keys are snake_case like UserGrowingUpBean's.
 */
public class GrowingUpTaskBean {
    private String name;
    private int exp;
    private int finish_count;
    private int total_count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getFinish_count() {
        return finish_count;
    }

    public void setFinish_count(int finish_count) {
        this.finish_count = finish_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
