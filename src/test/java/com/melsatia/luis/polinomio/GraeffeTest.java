/*
 * Checks the roots that Graeffe prints. One test runs RaizPolinomioApp.main with standard input
 * empty and standard output captured, and splits the printed text into one piece per case on
 * "Polinomio: ". It parses every printed root with RAIZ and pairs each root in RAICES with a
 * distinct printed root lying within 1e-3 of it in the complex plane. The other test checks that
 * mostrarRaices returns exactly what it prints, including when raices stops early with a message.
 */
package com.melsatia.luis.polinomio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class GraeffeTest {

	/** Raíces verdaderas de los diez casos de RaizPolinomioApp, cada una {parte real, parte imaginaria}. */
	static final double[][][] RAICES={
		{{3, 0}, {2, 0}, {-1, 0}},										// reales distintas
		{{3, 0}, {2, 0}, {2, 0}},										// raíz doble
		{{3, 0}, {2, 3}, {2, -3}},										// un par complejo
		{{2.25509, 0}, {-1.77780, 0.49804}, {-1.77780, -0.49804}, {0.65026, 0.93707}, {0.65026, -0.93707}},	// dos pares
		{{3.32472, 0}, {1.33764, 0.56228}, {1.33764, -0.56228}},
		{{-1.54369, 0}, {-0.22816, 1.11514}, {-0.22816, -1.11514}},
		{{3.73205, 0}, {-2.61803, 0}, {-0.38197, 0}, {0.26795, 0}},
		{{-1.5, 0}, {-1.5, 0}, {-0.5, 0.86603}, {-0.5, -0.86603}},		// raíz doble y un par
		{{-0.88981, 0}, {0.97590, 0.16910}, {0.97590, -0.16910}, {-0.03100, 0.26578}, {-0.03100, -0.26578}},
		{{4.99666, 0}, {2.07398, 0}, {0.59400, 0.14235}, {0.59400, -0.14235}, {-0.25864, 0}}};

	/**
	 * Group 1 is the real part, group 2 the sign and group 3 the size of the imaginary part; the
	 * imaginary part is optional because Graeffe prints real roots without it, as in "x1 =
	 * 3.00000" next to "x2 = 2.00000 + 3.00000i".
	 */
	static final Pattern RAIZ=Pattern.compile("x\\d+ = (-?[\\d.]+)(?: ([+-]) ([\\d.]+)i)?");

	/**
	 * The stream swaps are undone in finally, so a failing program still leaves later tests with
	 * the real streams; an empty input makes any read see end of input at once.
	 */
	static String ejecuta(Runnable programa) throws Exception {
		InputStream entrada=System.in;
		PrintStream salida=System.out;
		ByteArrayOutputStream impreso=new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(new byte[0]));
		System.setOut(new PrintStream(impreso, true, "UTF-8"));
		try {
			programa.run();
		}finally{
			System.setIn(entrada);
			System.setOut(salida);
		}
		// This decodes with the same UTF-8 encoding the PrintStream used, so accented text such as
		// "división" compares correctly.
		return impreso.toString("UTF-8");
	}

	@Test
	public void consolaImprimeLasRaicesDeLosDiezCasos() throws Exception {
		String[] casos=ejecuta(() -> RaizPolinomioApp.main(new String[0])).split("Polinomio: ");
		// Element 0 holds whatever is printed before the first case, so ten cases give eleven
		// pieces.
		assertEquals(RAICES.length+1, casos.length);
		for(int c=0; c<RAICES.length; c++){
			List<double[]> halladas=new ArrayList<>();
			Matcher m=RAIZ.matcher(casos[c+1]);
			while(m.find()){
				double b=m.group(3)==null ? 0 : Double.parseDouble(m.group(3));
				// A missing sign group leaves b positive; a missing group 3 gives an imaginary
				// part of 0.
				halladas.add(new double[]{Double.parseDouble(m.group(1)), "-".equals(m.group(2)) ? -b : b});
			}
			// The count is checked first, so each expected root below has to claim its own printed
			// root.
			assertEquals(casos[c+1], RAICES[c].length, halladas.size());
			for(double[] raiz : RAICES[c]){
				boolean esta=false;
				for(int i=0; i<halladas.size() && !esta; i++){
					esta=Math.hypot(halladas.get(i)[0]-raiz[0], halladas.get(i)[1]-raiz[1])<1e-3;
					// Removing the match stops one printed value from satisfying both copies of a
					// double root, for example the two 2s in the second case. The loop exits right
					// after the removal, so no index is skipped.
					if(esta) halladas.remove(i);
				}
				assertTrue(casos[c+1]+" sin "+raiz[0]+" "+raiz[1]+"i", esta);
			}
		}
	}

	@Test
	public void devuelveLoQueImprimeTambienSinRaices() throws Exception {
		String[] devuelto=new String[1];
		// una raíz nula deja en cero el coeficiente por el que se divide
		String impreso=ejecuta(() -> devuelto[0]=new Graeffe(new double[]{1, 2, 0}).mostrarRaices());
		assertEquals("Polinomio: [1.0, 2.0, 0.0]\nGraeffe: división por cero\n", impreso);
		assertEquals(impreso, devuelto[0]);
		// tres pares de igual módulo: la suma de raíces y la de inversas no bastan
		String tresPares=ejecuta(() -> new Graeffe(new double[]{1, 0, 14, 0, 49, 0, 36}).mostrarRaices());
		assertTrue(tresPares, tresPares.endsWith("más de dos pares de raíces de igual módulo\n"));
	}
}
