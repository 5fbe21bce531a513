/*
 * Checked exception holding an optional message for callers to catch or declare.
 */
package com.melsatia.luis.polinomio;

class ExcepcionDivideCero extends Exception{
    public ExcepcionDivideCero() { }
    public ExcepcionDivideCero(String mensaje) {
        super(mensaje);
    }
}
