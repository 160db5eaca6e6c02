package tgadminlibv2;

/** The outcome of the library's last call (error_code) and its debug output. */
public class Log {

    /** 0 ok, 2 no rows, 9 nothing updated or deleted, 101 database not reachable, 1 an SQL error. */
    public int error_code = 0;

    public void println(String s) {
        System.out.println(s);
    }
}
