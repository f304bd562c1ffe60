/**
 * Stand-in for AndroidX lifecycle's CreationExtras (also named d0.c_2): the extra values a
 * ViewModel factory gets when it creates a model.
 */
package creation;

public class CreationExtras {
}
