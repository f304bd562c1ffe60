package l2;

/** Stand-in for Play services' Api.Client: k(reason) disconnects it. */
public interface a_2 {
    void k(String reason);
}
