package app.args;

/** Stand-in for Play services' client-build arguments: context, name, options and a flag. */
public final class ConnectionArgs {
    public final Object context;
    public final Object name;
    public final Object options;
    public final Object flag;

    public ConnectionArgs(Object context, Object name, Object options, Object flag) {
        this.context = context;
        this.name = name;
        this.options = options;
        this.flag = flag;
    }
}
