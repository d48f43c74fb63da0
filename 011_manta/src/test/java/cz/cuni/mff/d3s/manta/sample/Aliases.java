/*
 * A small program whose methods each set up one known aliasing pattern: a field store and load, an
 * array store and load, a copied call result, a catch handler, and an allocation that depends on a
 * branch followed by an abstract call. The tests rely on each method's exact local variables and
 * statement order.
 */
package cz.cuni.mff.d3s.manta.sample;

/**
 * Small program analysed by the tests: each method creates aliases that are known in advance.
 */
public class Aliases {

    static class Holder {
        Object ref;
    }

    static abstract class Shape {
        abstract int corners();
    }

    static class Square extends Shape {
        int corners() {
            return 4;
        }
    }

    static class Triangle extends Shape {
        int corners() {
            return 3;
        }
    }

    static Object fieldStoreLoad() {
        Holder h = new Holder();
        Object o = new Object();
        h.ref = o;
        Object p = h.ref;
        return p;
    }

    static Object arrayStoreLoad() {
        Object[] arr = new Object[2];
        Object o = new Object();
        arr[1] = o;
        Object q = arr[1];
        return q;
    }

    static Object make() {
        return new Holder();
    }

    static Object callResult() {
        Object r = make();
        Object s = r;
        return s;
    }

    /**
     * As written, make() only returns a new Holder, so the handler is not reached when the program
     * runs; it still gives the interpreter an exception entry to follow.
     */
    static Object caught() {
        try {
            return make();
        }
        catch (IllegalStateException e) {
            Object x = e;
            return x;
        }
    }

    /**
     * sh gets a Square or a Triangle depending on n, and both paths reach the call to the abstract
     * corners().
     */
    static int branches(int n) {
        Shape sh;
        if (n > 0) {
            sh = new Square();
        }
        else {
            sh = new Triangle();
        }
        return sh.corners();
    }

    /**
     * Calls every sample method, so each one is reachable from the program's entry point.
     */
    public static void main(String[] args) {
        fieldStoreLoad();
        arrayStoreLoad();
        callResult();
        caught();
        System.out.println(branches(args.length));
    }

}
