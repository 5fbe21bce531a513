/*
 * Drives MainActivity under Robolectric. Each test starts from a fresh activity and clicks screen
 * buttons and dialog buttons found by their label. After each click the main looper is idled, so
 * posted work finishes before the assertions run. The tests cover the equation and solution texts,
 * the precision limits, the bitmap left by each graph option, the saved PNG, the two example
 * solvers and the view intents opened by the link buttons.
 */
package com.melsatia.luis.polinomio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * A new activity is built before every test, so the polynomial and precision set in one test
	 * do not reach the next one.
	 */
	MainActivity actividad;

	@Before
	public void arranca() {
		actividad=Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	String texto(int id) {
		return ((TextView) actividad.findViewById(id)).getText().toString();
	}

	Bitmap imagen() {
		// This assumes the ImageView holds a BitmapDrawable; any other drawable fails the cast.
		return ((BitmapDrawable) ((ImageView) actividad.findViewById(R.id.imageView)).getDrawable()).getBitmap();
	}

	/** Pulsa el botón de la pantalla que lleva esa etiqueta. */
	void pulsa(String etiqueta) {
		// Only buttons that share a parent with the equation view textecu can be found this way.
		ViewGroup grupo=(ViewGroup) actividad.findViewById(R.id.textecu).getParent();
		for(int i=0; i<grupo.getChildCount(); i++){
			View v=grupo.getChildAt(i);
			if(v instanceof Button && ((Button) v).getText().toString().equals(etiqueta)){
				v.performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("sin botón "+etiqueta);
	}

	/** Pulsa el botón del diálogo abierto que lleva esa etiqueta. */
	void elige(String etiqueta) {
		// The most recent dialog is used, so a call right after pulsa acts on the dialog that
		// pulsa opened.
		AlertDialog d=(AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		for(int b : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}){
			// getButton can be null when the dialog has no button of that kind, so null is checked
			// before the label.
			if(d.getButton(b)!=null && d.getButton(b).getText().toString().equals(etiqueta)){
				d.getButton(b).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("sin opción "+etiqueta);
	}

	EditText campo() {
		// The dialog's custom view is expected to be the EditText itself.
		return (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
	}

	void cambiaPolinomio(String lista) {
		pulsa("Cambiar polinomio");
		campo().setText(lista);
		elige("Cambiar");
	}

	void cambiaPrecision(String exponente) {
		// The precision button is found by its current label because that label changes with the
		// precision, for example "  Precisión: 1e-8  ".
		pulsa(texto(R.id.button2));
		campo().setText(exponente);
		elige("Cambiar");
	}

	/** Cuenta, uno de cada 25 puntos, los que no son del color de fondo. */
	static int pintados(Bitmap b, int fondo) {
		int n=0;
		// A step of 5 on both axes samples a 1000×1000 bitmap at 200×200 = 40000 points, and a
		// 125×125 one at 25×25 = 625.
		for(int x=0; x<b.getWidth(); x+=5){
			for(int y=0; y<b.getHeight(); y+=5){
				if(b.getPixel(x, y)!=fondo) n++;
			}
		}
		return n;
	}

	@Test
	public void arranqueMuestraEcuacionRaicesYGrafica() {
		TextView ecuacion=(TextView) actividad.findViewById(R.id.textecu);
		assertEquals("RAÍCES DE POLINOMIOS: x3+10x2+43x+92=0", ecuacion.getText().toString().replace('\u00a0', ' '));
		// las potencias van como superíndices
		assertEquals(2, ((Spanned) ecuacion.getText()).getSpans(0, ecuacion.length(), SuperscriptSpan.class).length);
		assertEquals("1, 10, 43,92", texto(R.id.textView));
		assertEquals("Solución:\n\nx1= -5.107813\nx2= -2.4460936 +3.4681766i\nx3= -2.4460936 -3.4681766i",
				texto(R.id.textView2));
		Bitmap b=imagen();
		assertEquals(1000, b.getWidth());
		assertEquals(1000, b.getHeight());
		// A background of 0 is fully transparent black in ARGB.
		assertTrue(pintados(b, 0)>1000);
	}

	@Test
	public void cambiarPolinomioResuelveYGrafica() {
		Bitmap antes=imagen();
		pulsa("Cambiar polinomio");
		assertEquals("1, 10, 43,92", campo().getText().toString());
		campo().setText("1,-6,11,-6");
		elige("Cambiar");
		// The expected text fixes the exact printed digits, including the unrounded 3.000001.
		assertEquals("Solución:\n\nx1= 3.000001\nx2= 2.0\nx3= 1.0", texto(R.id.textView2));
		assertEquals("RAÍCES DE POLINOMIOS: x3+-6x2+11x+-6=0", texto(R.id.textecu).replace('\u00a0', ' '));
		assertFalse(antes.sameAs(imagen()));

		// los ceros del final son raíces x=0 que sinlastre añade aparte
		cambiaPolinomio("1,3,0,0");
		// The test fixes this exact label order, with x3 before x2.
		assertEquals("Solución:\n\nx1= -3.0\nx3= 0.0\nx2= 0.0", texto(R.id.textView2));
	}

	@Test
	public void cambiarPolinomioSinRaicesOSalir() {
		cambiaPolinomio("7");
		// A constant polynomial and an empty list are both expected to give "Sin solución".
		assertEquals("Sin solución", texto(R.id.textView2));
		cambiaPolinomio("");
		assertEquals("Sin solución", texto(R.id.textView2));

		pulsa("Cambiar polinomio");
		campo().setText("1,-6,11,-6");
		elige("Salir");
		// After "Salir" the coefficient text keeps the startup list, while the solution text is
		// expected to read "Sin solución".
		assertEquals("1, 10, 43,92", texto(R.id.textView));
		assertEquals("Sin solución", texto(R.id.textView2));
	}

	@Test
	public void cambiarPrecisionVuelveAResolver() {
		cambiaPolinomio("1,-6,11,-6");
		cambiaPrecision("8");
		assertEquals("  Precisión: 1e-8  ", texto(R.id.button2));
		assertEquals("Solución:\n\nx1= 3.0\nx2= 2.0\nx3= 1.0", texto(R.id.textView2));
		// con 1e-15 o menos el paso de Newton no llega a un cambio nulo: MaxIter lo acota
		cambiaPrecision("15");
		assertEquals("Solución:\n\nx1= 3.0\nx2= 2.0\nx3= 1.0", texto(R.id.textView2));
	}

	@Test
	public void precisionSeLimitaEntre2y50() {
		// The exponent is held between 2 and 50: 1 becomes 2, text that is not a number keeps the
		// previous value, and 77 becomes 50.
		cambiaPrecision("1");
		assertEquals("  Precisión: 1e-2  ", texto(R.id.button2));
		cambiaPrecision("nada");
		assertEquals("  Precisión: 1e-2  ", texto(R.id.button2));
		cambiaPrecision("77");
		assertEquals("  Precisión: 1e-50  ", texto(R.id.button2));
		// Even at 1e-50 the startup polynomial is still solved to the expected first root.
		assertTrue(texto(R.id.textView2).contains("x1= -5.10781"));
	}

	@Test
	public void cadaGraficaDejaSuImagen() {
		String[][] caminos={{"Cromáticos", "Mundo real"}, {"Cromáticos", "Mundo imaginario"},
				{"Gráficas 3D", "Mundo real"}, {"Gráficas 3D", "Mundo imaginario"}, {"Gráfica simple:"}};
		// The colour maps are expected to be 125 pixels square and the others 1000, so the lados/5
		// threshold below means 25 of 625 samples, or 200 of 40000.
		int[] lados={125, 125, 1000, 1000, 1000};
		Bitmap[] hechas=new Bitmap[caminos.length];
		for(int i=0; i<caminos.length; i++){
			pulsa("Gráficas");
			for(String opcion : caminos[i]){
				elige(opcion);
			}
			hechas[i]=imagen();
			assertEquals(lados[i], hechas[i].getWidth());
			assertEquals(lados[i], hechas[i].getHeight());
			assertTrue(pintados(hechas[i], 0)>lados[i]/5);
			for(int j=0; j<i; j++){
				// Every image must differ from all earlier ones; a failure message names the last
				// option chosen.
				assertFalse(caminos[i][caminos[i].length-1], hechas[j].sameAs(hechas[i]));
			}
		}
		// las raíces se marcan en blanco en los mapas de color
		assertTrue(pintadosDe(hechas[0], 0xFFFFFFFF)>0);
	}

	static int pintadosDe(Bitmap b, int color) {
		int n=0;
		for(int x=0; x<b.getWidth(); x++){
			for(int y=0; y<b.getHeight(); y++){
				if(b.getPixel(x, y)==color) n++;
			}
		}
		return n;
	}

	@Test
	public void informeGuardaElPng() throws Exception {
		pulsa("Guardar imagen");
		String carpeta=Environment.getExternalStorageDirectory().getAbsolutePath()+"/Acme/Polinomio/";
		// The toast text has to match exactly, including the trailing slash of the folder path.
		assertEquals("Imagen guardada en: "+carpeta, ShadowToast.getTextOfLatestToast());
		byte[] datos=Files.readAllBytes(new File(carpeta+"Polinomio.png").toPath());
		Bitmap png=BitmapFactory.decodeByteArray(datos, 0, datos.length);
		assertNotNull(png);
		ImageView vista=(ImageView) actividad.findViewById(R.id.imageView);
		// The saved PNG is expected to have the size of the on-screen view, not of the bitmap.
		assertEquals(vista.getWidth(), png.getWidth());
		assertEquals(vista.getHeight(), png.getHeight());
		// Here the background counted out is opaque white, not transparent.
		assertTrue(pintados(png, 0xFFFFFFFF)>100);
	}

	@Test
	public void graeffeDeEjemplo() {
		pulsa("Ejemplo por Graeffe");
		String graeffe=texto(R.id.textView2);
		// Graeffe prints five decimals and a spaced sign, so these strings follow its format.
		for(String raiz : new String[]{"-3.00000 + 2.00000i", "-3.00000 - 2.00000i", "-2.00000 + 1.00000i", "-2.00000 - 1.00000i"}){
			assertTrue(graeffe, graeffe.contains(raiz));
		}
	}

	@Test
	public void bairstowDeEjemplo() {
		pulsa("Ejemplo por Bairstow");
		// The expected text keeps the sub and small tags as literal characters.
		assertEquals("\nx<sub><small>1</small></sub>= -3.0 +2.0i\nx<sub><small>2</small></sub>= -3.0 -2.0i"
				+"\nx<sub><small>3</small></sub>= -2.0 +1.0i\nx<sub><small>4</small></sub>= -2.0 -1.0i", texto(R.id.textView2));
	}

	@Test
	public void enlacesAbrenSuDireccion() {
		String[][] enlaces={{"Página web", "http://www.acme.example"},
				{"Manual", "http://blog.example/2015/12/manual-de-instrucciones-del-programa-de.html"},
				{"Contacto", "mailto:soporte@acme.example?subject=Consulta sobre el programa de Obtención de raíces de polinomios"}};
		for(String[] enlace : enlaces){
			pulsa(enlace[0]);
			// Each press is expected to start exactly one activity, and getNextStartedActivity
			// takes them in the order of the presses.
			Intent abierto=shadowOf(actividad).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, abierto.getAction());
			assertEquals(enlace[1], abierto.getData().toString());
		}
	}
}
