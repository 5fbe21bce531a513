/*
 * Builds a Graeffe object from each of ten coefficient arrays of lengths four to six, calls
 * mostrarRaices on each in turn, then pauses on standard input.
 */
package com.melsatia.luis.polinomio;

public class RaizPolinomioApp {

    public static void main(String[] args) {
        // The one variable g is reassigned for each array, so every earlier instance is
        // unreachable once its roots are shown.
        Graeffe g=new Graeffe(new double[]{1,-4,1,6});
        g.mostrarRaices();

        g=new Graeffe(new double[]{1,-7,16,-12});
        g.mostrarRaices();

        g=new Graeffe(new double[]{1,-7,25,-39});
        g.mostrarRaices();

        g=new Graeffe(new double[]{1,0,-5,0,4,-10});
        g.mostrarRaices();

        g=new Graeffe(new double[]{1,-6,11,-7});
        g.mostrarRaices();

        g=new Graeffe(new double[]{1,2,2,2});
        g.mostrarRaices();

        g=new Graeffe(new double[]{1,-1,-10,-1,1});
        g.mostrarRaices();

        g=new Graeffe(new double[]{4,16,25,21,9});
        g.mostrarRaices();

        g=new Graeffe(new double[]{16,-16,-12,12,0,1});
        g.mostrarRaices();

        g=new Graeffe(new double[]{1,-8,17,-10,0,1});
        g.mostrarRaices();

        // espera una tecla antes de terminar
        try {
            // The read blocks until a byte or end of stream arrives; an IOException is ignored, so
            // main still ends normally.
            System.in.read();
        }catch(Exception e){}
    }
}
