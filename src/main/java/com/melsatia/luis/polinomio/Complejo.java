package com.melsatia.luis.polinomio;

/**
 * Número complejo real + i·imag, con las operaciones que usa MainActivity.
 */
public class Complejo {
	public double real, imag;

	public Complejo() { }
	public Complejo(double real, double imag) {
		this.real=real;
		this.imag=imag;
	}
	public static Complejo suma(Complejo a, Complejo b) {
		return new Complejo(a.real+b.real, a.imag+b.imag);
	}
	public static Complejo producto(double k, Complejo z) {
		return new Complejo(k*z.real, k*z.imag);
	}
	/**
	 * z elevado a n (n ≥ 0); z⁰ es 1 para cualquier z, también para 0.
	 */
	public static Complejo potencia(Complejo z, int n) {
		Complejo p=new Complejo(1, 0);
		for(int i=0; i<n; i++){
			p=new Complejo(p.real*z.real-p.imag*z.imag, p.real*z.imag+p.imag*z.real);
		}
		return p;
	}
}
