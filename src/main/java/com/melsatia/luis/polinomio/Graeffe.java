package com.melsatia.luis.polinomio;

import java.util.Arrays;
import java.util.Locale;

/**
 * Raíces de un polinomio por el método de Graeffe: se elevan las raíces al cuadrado una y otra
 * vez hasta que sus módulos se separan, y se leen en los cocientes de coeficientes vecinos.
 * Los coeficientes van de la potencia mayor a la menor, como en todo el paquete.
 */
public class Graeffe {
	double[] coefs;

	public Graeffe(double[] coefs) {
		this.coefs=coefs;
	}

	/**
	 * Escribe las raíces en la salida estándar, una por línea (un par complejo como a + bi y
	 * a - bi), y devuelve el mismo texto.
	 */
	public String mostrarRaices() {
		String texto="Polinomio: "+Arrays.toString(coefs)+"\n";
		try {
			texto+=raices();
		}catch(ExcepcionDivideCero e){
			texto+="Graeffe: "+e.getMessage()+"\n";
		}
		System.out.print(texto);
		return texto;
	}

	static double divide(double a, double b) throws ExcepcionDivideCero {
		if(b==0){
			throw new ExcepcionDivideCero("división por cero");
		}
		return a/b;
	}

	double valor(double x) {
		double y=0;
		for(int i=0; i<coefs.length; i++){
			y=y*x+coefs[i];
		}
		return y;
	}

	String raices() throws ExcepcionDivideCero {
		int n=coefs.length-1;
		if(n<1){
			return "";
		}
		// e[k]: k-ésima función simétrica de las raíces (e[0]=1, e[1] su suma, e[n] su producto)
		double[] e=new double[n+1];
		for(int k=0; k<=n; k++){
			e[k]=(k%2==0 ? 1 : -1)*divide(coefs[k], coefs[0]);
		}
		double sumaRaices=e[1];
		// una raíz nula deja e[n] en cero
		double sumaInversas=divide(e[n-1], e[n]);
		// Tras m cuadrados, e guarda las funciones simétricas de g·r^potencia, con log g = escala.
		boolean[] asentado=new boolean[n+1];
		double potencia=1, escala=0, mayor;
		boolean todos;
		int vueltas=0;
		do {
			double[] b=new double[n+1];
			todos=true;
			for(int k=0; k<=n; k++){
				b[k]=e[k]*e[k];
				for(int j=1; k-j>=0 && k+j<=n; j++){
					b[k]+=(j%2==0 ? 2 : -2)*e[k-j]*e[k+j];
				}
				// un coeficiente se asienta cuando su cuadrado ya no cambia: las raíces a uno y
				// otro lado de él se han separado
				asentado[k]=Math.abs(b[k]-e[k]*e[k])<=1e-10*Math.abs(b[k]);
				todos&=asentado[k];
			}
			// cambia x por x/g para que el último coeficiente valga 1 y los demás quepan en un double
			double lg=-Math.log(Math.abs(b[n]))/n;
			mayor=0;
			for(int k=0; k<=n; k++){
				e[k]=b[k]*Math.exp(k*lg);
				mayor=Math.max(mayor, Math.abs(e[k]));
			}
			escala=2*escala+lg;
			potencia*=2;
			vueltas++;
		}while(!todos && mayor<1e150 && vueltas<30);

		double[] re=new double[n], im=new double[n], rho2=new double[2];
		int[] par=new int[2];
		int pares=0;
		double sumaReales=0, sumaInversasReales=0;
		for(int k=1; k<=n; k++){
			if(k<n && !asentado[k]){
				// par de igual módulo (raíz doble o pareja conjugada): |e[k+1]/e[k-1]| = (g·ρ^potencia)²
				if(pares==2){
					return "Graeffe: más de dos pares de raíces de igual módulo\n";
				}
				double rho=Math.exp((Math.log(Math.abs(divide(e[k+1], e[k-1])))/2-escala)/potencia);
				rho2[pares]=rho*rho;
				par[pares++]=k-1;
				k++;
			}
			else{
				double r=Math.exp((Math.log(Math.abs(divide(e[k], e[k-1])))-escala)/potencia);
				// el signo es el que hace menor el valor del polinomio original
				if(Math.abs(valor(-r))<Math.abs(valor(r))){
					r=-r;
				}
				re[k-1]=r;
				sumaReales+=r;
				sumaInversasReales+=1/r;
			}
		}
		// las partes reales u de los pares salen de la suma de las raíces (2u por par) y, con dos
		// pares, también de la suma de sus inversas (2u/ρ² por par)
		double a=(sumaRaices-sumaReales)/2;
		double[] u={a, 0};
		if(pares==2){
			double c=(sumaInversas-sumaInversasReales)/2;
			u[0]=divide(c-a/rho2[1], 1/rho2[0]-1/rho2[1]);
			u[1]=a-u[0];
		}
		for(int p=0; p<pares; p++){
			double v=Math.sqrt(Math.max(0, rho2[p]-u[p]*u[p]));
			// lo que queda de v en una raíz doble es sólo error de redondeo
			if(v<1e-6*Math.sqrt(rho2[p])){
				v=0;
			}
			re[par[p]]=u[p];
			re[par[p]+1]=u[p];
			im[par[p]]=v;
			im[par[p]+1]=-v;
		}
		String texto="";
		for(int i=0; i<n; i++){
			texto+=String.format(Locale.ROOT, "x%d = %.5f", i+1, re[i]);
			if(im[i]!=0){
				texto+=String.format(Locale.ROOT, " %s %.5fi", im[i]>0 ? "+" : "-", Math.abs(im[i]));
			}
			texto+="\n";
		}
		return texto;
	}
}
