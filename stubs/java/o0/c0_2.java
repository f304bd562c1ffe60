/**
 * Stand-in for an AndroidX RecyclerView/pager item object (obfuscated o0.c0_2) whose field m holds
 * the slider controller of the page indicator it belongs to.
 */
package o0;

public class c0_2 {
    public Object m;
}
