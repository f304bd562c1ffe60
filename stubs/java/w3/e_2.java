package w3;

import C3.C_2;

/** Stand-in for Firebase's ComponentFactory: makes a component from its container. */
public interface e_2 {
    Object f(C_2 container);
}
