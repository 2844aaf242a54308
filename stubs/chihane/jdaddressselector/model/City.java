// Stand-in for jdaddressselector (chihane): the address level the selector hands back; callers read its name.
package chihane.jdaddressselector.model;

public class City {
    public String name;
}
