/*
 * Finds the roots of a real polynomial typed as comma-separated coefficients, leading coefficient
 * first, and draws pictures of it. Text becomes numbers through cuantoes and goes to Bairstow,
 * which stores the roots in the shared rre/iim arrays and appends one HTML line per root to teto.
 * The dialogs first pass the text through sinlastre, which strips trailing zero coefficients and
 * records their zero roots in lastre. The drawing methods re-read the coefficients from the first
 * text view, evaluate them with resultado or Polinomio, and paint into the shared cuadro bitmap
 * shown in pizarra; informe can save that view as a PNG. Bairstow must run before any drawing,
 * because every graph takes its window from rre and iim.
 */
package com.melsatia.luis.polinomio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class MainActivity extends Activity {

	/**
	 * Shows cuadro; informe captures this view through its drawing cache.
	 */
	public ImageView pizarra;
	/**
	 * One Paint shared by all drawing methods: style, color, alpha and stroke width carry over
	 * from one call to the next, so the drawing code sets what it needs before each use and puts
	 * the stroke width back to 1 at the end.
	 */
	public Paint paint_n= new Paint();
	/**
	 * Color ramp for the chromatic maps, filled in onCreate; only entries 0 to iMax (938) are
	 * written, and the remaining slots stay 0.
	 */
	public int [] colores= new int[10000];
	public Canvas canvas;
	/**
	 * Each drawing method replaces this bitmap and its canvas with new ones, so the previous
	 * picture is dropped; informe saves whichever was drawn last.
	 */
	public Bitmap cuadro;
	/**
	 * Index of the last filled entry of colores; the chromatic maps clamp their color index to
	 * 0..iMax.
	 */
	public int iMax=0;
	/**
	 * Result text: a "Solución:" header plus one line per root appended by Bairstow, with <sub>
	 * markup for the index; newlines are turned into <br> before display.
	 */
	public String teto="";
	/**
	 * Polynomial shown at startup, leading coefficient first: x³+10x²+43x+92.
	 */
	public String cadenainicio="1, 10, 43,92";
	public String expon="⁰¹²³⁴⁵⁶⁷⁸⁹";
	/**
	 * Stopping tolerance for Bairstow; it equals 10^-expT, and cambiaprecision updates both
	 * together.
	 */
	public double T=.00001;
	/**
	 * Tolerance exponent, clamped to 2..50 by cambiaprecision.
	 */
	int expT=5;
	/**
	 * Working length shared by Bairstow, Polinomio and resultado; each one overwrites it with its
	 * own array length, so its value holds only until the next such call.
	 */
	int n;
	/**
	 * Root parts set by Bairstow. Roots sit at indices 1 to length-1 and index 0 stays 0, so every
	 * loop over these arrays starts at 1. The graphs read them, so Bairstow must have filled them
	 * first.
	 */
	double[] rre,iim;
	/**
	 * Lines for the zero roots stripped by sinlastre; callers append them after Bairstow's roots.
	 */
	String lastre="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Renders the equation line from the same text that is solved below.
		pintaecu(cadenainicio);
		// Splitting on commas leaves blanks such as " 10"; Double.parseDouble inside cuantoes
		// ignores leading and trailing whitespace, so these still parse.
		String[] separa = cadenainicio.split(",");
		int numCoefs = separa.length;
		TextView ee=(TextView) findViewById(R.id.textView);
		ee.setText(cadenainicio);
		double[] coefs= new double[numCoefs];
		for(int i=0; i<numCoefs; i++) {
			coefs[i]= cuantoes(separa[i]);
		}
		int n = coefs.length;
		double[] re = new double[n];
		double[] im = new double[n];
		teto="Solución:\n";
		// Starting guess r=s=-1 is the factor x²+x+1. Bairstow points rre/iim at re/im and
		// overwrites coefs while it divides out factors.
		Bairstow(coefs,-1,-1,re,im);
		// sinlastre has not run at startup, so lastre is still empty and adds nothing here.
		teto=teto+lastre;
		ee=(TextView) findViewById(R.id.textView2);
		// Converting newlines to <br> lets Html.fromHtml keep one root per line and render the
		// subscript indices.
		ee.setText(Html.fromHtml(teto.replace("\n", "<br>")));
		
		pizarra = (ImageView) findViewById(R.id.imageView);
		
		int i=0;
		
		// Seven ramps fill colores in order: black→red (256 entries), red→yellow (128),
		// yellow→green (64), green→cyan (43), cyan→blue (64), blue→magenta (128) and magenta→white
		// (256), 939 in all. The step of each loop sets how many slots its segment gets, so the
		// middle hues are coarser than the dark and light ends.
		for(int colo=0; colo<=255;colo+=1)
		{
			colores[i]=Color.rgb(colo, 0, 0);
			i++;
		}
		for(int colo=0; colo<=255;colo+=2)
		{
			colores[i]=Color.rgb(255, colo, 0);
			i++;
		}
		for(int colo=255; colo>=0;colo-=4)
		{
			colores[i]=Color.rgb(colo, 255, 0);
			i++;
		}
		for(int colo=0; colo<=255;colo+=6)
		{
			colores[i]=Color.rgb(0,255, colo);
			i++;
		}
		for(int colo=255; colo>=0;colo-=4)
		{
			colores[i]=Color.rgb(0,colo, 255);
			i++;
		}
		for(int colo=0; colo<=255;colo+=2)
		{
			colores[i]=Color.rgb(colo,0, 255);
			i++;
		}
		for(int colo=0; colo<=255;colo+=1)
		{
			colores[i]=Color.rgb(255,colo, 255);
			i++;
		}
		// i has moved one past the last written entry, so iMax is 938.
		iMax=i-1;
		// grafica1 reads the coefficients from textView, which was set above, and reads the roots
		// Bairstow just stored.
		grafica1();
	}
	/**
	 * Drops trailing zero coefficients, each of which is a factor x and therefore a root 0, and
	 * rejoins the rest. Bairstow divides by the last coefficient, which is the leading one of the
	 * reversed polynomial it solves, so that coefficient must be nonzero. Side effect: lastre is
	 * reset and gets one "x_i = 0.0" line per stripped entry, where i is that entry's index.
	 * Example: "1,-3,0,0" returns "1,-3", and lastre lists x3 and x2; Bairstow's single root gets
	 * index 1, so the numbering has no gap. If every entry is zero, j stays 0, the first entry
	 * comes back alone and lastre lists every index.
	 */
	public String sinlastre(String origen){
		String[] separated= origen.split(",");
		String datos="";
		lastre="";
		int j=0;
		for(int i=separated.length-1; i>=0; i--){
			// cuantoes returns 0 for blank or unparsable text, so such a trailing entry is also
			// stripped as a zero root.
			if(!(cuantoes(separated[i])==0.0)){//el número no es cero
				j=i;
				break;
			}
			else{
				lastre += "\nx<sub><small>"+i+"</small></sub>= 0.0";
			}
		}
		// Rejoins the kept entries with their original text, blanks included.
		for(int i=0; i<=j; i++){
			if(i==0){
				datos= separated[i];
			}
			else{
				datos=datos +"," +separated[i];
			}
		}
		return datos;
	}
	/**
	 * Writes the image view, as captured by its drawing cache at its on-screen size, to
	 * Polinomio.png under external storage. The toast appears only after the PNG is written and
	 * the stream closed; on an exception a toast says that the image was not saved.
	 */
	public void informe(View vista){
		// Puts cuadro back into the view first, so the cache captures the latest drawing.
		pizarra.setImageBitmap(cuadro);	
		String ruta_foto = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Acme/Polinomio/";
		
		File carpeta = new File(ruta_foto);
	    // The return value is ignored; if the folders cannot be made, opening the stream throws
	    // and the failure toast appears.
	    carpeta.mkdirs();
	    
	    // getDrawingCache returns null while caching is disabled, so caching is switched on first.
	    pizarra.setDrawingCacheEnabled(true);
	    Bitmap bitmap = pizarra.getDrawingCache();

	    File archivo = new File(ruta_foto+"Polinomio.png");
	    try {
	        archivo.createNewFile();
	        FileOutputStream ostream = new FileOutputStream(archivo);
	        // finally closes the stream even when compress throws; the exception then reaches the
	        // outer catch.
	        try {
	            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
	        } finally {
	            ostream.close();
	        }
	        Toast.makeText(getBaseContext(), "Imagen guardada en: "+ruta_foto, Toast.LENGTH_SHORT).show();
	    } catch (Exception e) {
	        Toast.makeText(getBaseContext(), "No se pudo guardar la imagen en: "+ruta_foto, Toast.LENGTH_SHORT).show();
	    }
	}
	
	/**
	 * Dialog that replaces the polynomial. It is prefilled with the current coefficient text.
	 * "Cambiar" re-solves and redraws; "Salir" only closes the dialog.
	 */
	public void cambiacoef(View vista){
		final TextView b_t=(TextView)findViewById(R.id.textView);
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);     
		alert.setTitle("Nuevo polinomio (sólo ceficientes)\n. Punto decimal separador coma");
		final EditText input= new EditText(this);

		alert.setView(input);
		input.setText(b_t.getText().toString());

		alert.setPositiveButton("Cambiar",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {

						// String.split drops trailing empty fields, so "1,2," would lose its last
						// field. With the blank appended, that field becomes " ", which cuantoes
						// reads as 0 and sinlastre strips as a zero root.
						String mudentro=input.getText().toString()+" ";
						String dentro= sinlastre(mudentro);
						// Gets the unstripped text, so the equation line keeps its zero terms.
						pintaecu(mudentro);
						String[] separated= dentro.split(",");
						int numCoefs=separated.length;
						// Bairstow needs at least two coefficients. In the else branch only the
						// equation line has changed; textView, the roots and the picture keep the
						// previous polynomial.
						if(numCoefs>1){
							double[] a= new double[numCoefs];
							
							TextView ee=(TextView) findViewById(R.id.textView);
							// textView keeps the full text, trailing zeros included. The graphs
							// evaluate the whole polynomial from it, while rre holds only the
							// roots of the stripped one.
							ee.setText(mudentro);
							
							for(int i=0; i<numCoefs;i++){
								a[i]=cuantoes(separated[i]);
							}
							int n = a.length;
							double[] re = new double[n];
							double[] im = new double[n];
							
							teto="Solución:\n";
							Bairstow(a, -1, -1, re,im);
							teto=teto+lastre;
							ee=(TextView) findViewById(R.id.textView2);
							
							ee.setText(Html.fromHtml(teto.replace("\n", "<br>")));
							// Redrawn after Bairstow has replaced rre/iim.
							grafica1();
						}
						else{
							TextView ee=(TextView) findViewById(R.id.textView2);
							ee.setText("Sin solución");
						}
					}
				});

		alert.setNegativeButton("Salir",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
		alert.show();

	}
	/**
	 * Lets the user choose the picture: the chromatic maps (grafus1), the plain graph (grafica1)
	 * or the 3D surfaces (grafus2).
	 */
	public void grafica(View vista){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);     
		alert.setTitle("Elija gráfica plana(x=a+bi)-cromática(y):");

		alert.setPositiveButton("Cromáticos", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				grafus1();
			}
		});
		alert.setNegativeButton("Gráfica simple:", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

				grafica1();
			}
		});
		alert.setNeutralButton("Gráficas 3D", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				grafus2();
			}
		});
		alert.show();
	}
	/**
	 * Picks the chromatic map of the real part (grafica2) or of the imaginary part (grafica3) of
	 * p(a+bi).
	 */
	public void grafus1(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);     
		alert.setTitle("Elija gráfica plana(x=a+bi)-cromática(y):");

		alert.setNegativeButton("Mundo real", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

				grafica2();
			}
		});
		alert.setNeutralButton("Mundo imaginario", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

				grafica3();
			}
		});
		alert.show();
	}
	/**
	 * Picks the 3D surface of the real part (grafica5) or of the imaginary part (grafica6) of
	 * p(a+bi).
	 */
	public void grafus2(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);     
		alert.setTitle("Elija gráfica 3D. (x=a+bi, plano horizontal)");

		alert.setNegativeButton("Mundo real", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				grafica5();
			}
		});
		alert.setNeutralButton("Mundo imaginario", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				grafica6();
			}
		});
		alert.show();
	}	
	public void grafica1a(){
		TextView ee=(TextView) findViewById(R.id.textView);
		String c1=ee.getText().toString();
		String[] separa = c1.split(",");
		int numCoefs = separa.length;
		double[] coefs= new double[numCoefs];
			
		for(int i=0; i<numCoefs; i++) {
        	coefs[i]= cuantoes(separa[i]);
    	}
		int ancho=1000, alto=1000;
		cuadro=Bitmap.createBitmap(ancho,alto, Bitmap.Config.ARGB_8888);
		
		pizarra.setImageBitmap(cuadro);
		canvas = new Canvas(cuadro);
		paint_n.setTextSize(30);
		paint_n.setStyle(Paint.Style.FILL);
		paint_n.setColor(Color.BLACK);
		double maxx=rre[1], maxy=resultado(maxx,coefs), minx=maxx, miny=0.0;
		if(maxy<0){
			miny=maxy;
			maxy=0.0;
		}
		double extmin, extmax, dy, dx, x, y;
		for(int i=2; i<rre.length;i++){// para re determinamos el máximo y mínimo
			if(maxx<rre[i]){
				maxx=rre[i];
			}
			if(minx>rre[i]){
				minx=rre[i];
			}
		}
		if(maxx-minx<1){
			maxx++;
			minx--;
		}
		extmin=minx-(maxx-minx)/4;
		extmax=maxx+(maxx-minx)/4;
		dx=(extmax-extmin)/1000;
		for(double ix=0;ix<=1000;ix++){
			x=extmin+ix*dx;
			y=resultado(x, coefs);
			if(maxy<y){
				maxy=y;
			}
			if(miny>y){
				miny=y;
			}
		}
		if(maxy-miny<1){
			maxy++;
			miny--;
		}
		dy=(maxy-miny)/4;
		maxy+=dy;
		miny-=dy;
		
		dy=(Math.abs((maxy)-(miny)))/1000;
		double ix,gril;
		
		for(ix=0; ix<=1000;ix++){// curva del polinomio punto a punto
			int j;
			gril=0.0001+extmin+dx*ix;
			j=(int) (ancho-(resultado(gril,coefs)-miny)/dy);
			canvas.drawCircle((float)(ix), j, 4, paint_n);
		}
		paint_n.setColor(Color.RED);
		for(int i=1;i<rre.length;i++){// marca las raíces sobre la curva
			gril=rre[i];
			int j=(int) (ancho-(resultado(gril,coefs)-miny)/dy);
			canvas.drawCircle((float)((gril-(extmin))/dx), j, 8, paint_n);
	
		}
		paint_n.setColor(Color.BLUE);
		// Para trazar las rejillas
	    int pasox = (int)Math.pow(10, (int)Math.log10(maxx-minx)); 
		int pasoy = (int)Math.pow(10, (int)Math.log10(maxy-miny));
		int ii=(int) ((extmin/pasox));
		for(int i=(pasox*ii); i<extmax;i+=pasox){
			canvas.drawLine((float)((i-extmin)/dx), 0, (float)((i-extmin)/dx), ancho, paint_n);
			canvas.drawText(Integer.toString((int) (i)),(float)((i-extmin)/dx)+10, ancho-10, paint_n);
		}
		ii=(int) ((miny/pasoy));
		for(int i=(pasoy*ii); i<maxy;i+=pasoy){
			canvas.drawLine(0,(float)(ancho-(i-miny)/dy), ancho, (float)(ancho-(i-miny)/dy), paint_n);
			canvas.drawText(Integer.toString((int) (i)),10, (float)(ancho-(i-miny)/dy)-10, paint_n);
		}
    	paint_n.setStyle(Paint.Style.STROKE);
    	paint_n.setStrokeWidth(5);
    	canvas.drawLine((float)((-extmin)/dx), 0,(float)((-extmin)/dx),  ancho, paint_n);
    	canvas.drawLine(0,  (float)(( alto+miny/dy)), ancho, (float)(( alto+miny/dy)), paint_n);
		pizarra.setImageBitmap(cuadro);
		paint_n.setStrokeWidth(1);
	}
	/**
	 * Draws the real curve y=p(x) on a 1000×1000 bitmap with red marks at each root's real part.
	 * In an oblique view, where the imaginary part shifts points diagonally, it adds strokes of Re
	 * p(a+bi) along the imaginary direction in columns close to roots with positive imaginary
	 * part. The x window comes from the roots' real parts and the y window from the curve over
	 * that x window; grid lines and both axes are drawn on top.
	 */
	public void grafica1(){
		TextView ee=(TextView) findViewById(R.id.textView);
		String c1=ee.getText().toString();
		String[] separa = c1.split(",");
		int numCoefs = separa.length;
		double[] coefs= new double[numCoefs];
			
		for(int i=0; i<numCoefs; i++) {
        	coefs[i]= cuantoes(separa[i]);
    	}
		int ancho=1000, alto=1000;
		cuadro=Bitmap.createBitmap(ancho,alto, Bitmap.Config.ARGB_8888);
		
		pizarra.setImageBitmap(cuadro);
		canvas = new Canvas(cuadro);
		paint_n.setTextSize(30);
		paint_n.setStyle(Paint.Style.FILL);
		paint_n.setColor(Color.BLACK);
		// The y range starts from p at the first root and from 0, so the line y=0 is always inside
		// it; for example, p(rre[1])=-3 gives miny=-3 and maxy=0.
		double maxx=rre[1], maxy=resultado(maxx,coefs), minx=maxx, miny=0.0, maxz=0;
		if(maxy<0){
			miny=maxy;
			maxy=0.0;
		}
		double extmin, extmax, dy, dx, x, y, dxz;
		// maxz ends as the largest positive imaginary part, and stays 0 when all roots are real.
		for(int i=1; i<rre.length;i++){// para re determinamos el máximo y mínimo
			if(maxx<rre[i]){
				maxx=rre[i];
			}
			if(maxz<iim[i]){
				maxz=iim[i];
			}
			if(minx>rre[i]){
				minx=rre[i];
			}
		}
		// A spread under 1, such as a single real root, is widened by 1 on each side. This keeps
		// maxx-minx at least 1, so pasox below is at least 1 and the grid loop advances.
		if(maxx-minx<1){
			maxx++;
			minx--;
		}
		// Half-height of the imaginary band: 15% beyond the largest imaginary part plus 0.5, so a
		// polynomial with only real roots still gets ±0.575.
		maxz=1.15*(0.5+maxz);
		// A quarter of the spread is added on each side: real parts -4 and -2 give extmin=-4.5,
		// extmax=-1.5 and dx=0.003 per pixel.
		extmin=minx-(maxx-minx)/4;
		extmax=maxx+(maxx-minx)/4;
		dx=(extmax-extmin)/ancho;
		// A mesh point counts as near a root when its real part is within five pixel widths of
		// that root's real part.
		double dxz2=dx*5;
		// With this step, ia from 0 to 1000 covers the imaginary part from -maxz to +maxz.
		dxz=maxz/500;
		// Samples one point per pixel column to find the y range of the curve over the window.
		for(double ix=0;ix<=ancho;ix++){
			x=extmin+ix*dx;
			y=resultado(x, coefs);
			if(maxy<y){
				maxy=y;
			}
			if(miny>y){
				miny=y;
			}
		}
		// After widening a flat range, a quarter of the span is added at each end, and dy then
		// becomes units per pixel row.
		if(maxy-miny<1){
			maxy++;
			miny--;
		}
		dy=(maxy-miny)/4;
		maxy+=dy;
		miny-=dy;
		dy=(Math.abs((maxy)-(miny)))/alto;
		double ix,iy;
		Complejo z=new Complejo();
		// A 101×101 mesh sampled every 10 pixels: the first index follows the imaginary part
		// (ia/10) and the second the real part (j/10). kkx/kky hold each point's projected screen
		// position, chicol its sign code and imagino whether it lies beside a root.
		float[][] kkx = new float [101][101];
		float[][] kky = new float [101][101];
		int[][] chicol = new int [101][101];
		boolean[][] imagino = new boolean [101][101];
		paint_n.setStyle(Paint.Style.FILL);
		for(int ia=0; ia<1001;ia+=10){
			for(int j=0; j<1001;j+=10){
				imagino[ia/10][j/10]=false;
				z.real=j*dx+extmin;
				z.imag=-maxz+ia*dxz;	
				for(int k=1;k<rre.length; k++){
					double tt=rre[k];
					// In this view, only roots with positive imaginary part flag a column.
					if(Math.abs((tt-z.real))<dxz2){
						if(iim[k]>0){
							imagino[ia/10][j/10]=true;
						}
					}
				}
				iy=Polinomio(z,coefs).real;
				// Sign code from Re p and from the imaginary part: 0 both positive, 1 Re p
				// positive below the real axis, 2 Re p negative above it, 3 both negative. If
				// either value is exactly 0, no branch runs and the code stays 0 from array
				// creation.
				if(iy>0 && z.imag>0){
					chicol[ia/10][j/10]=0;
				}
				if(iy>0 && z.imag<0){
					chicol[ia/10][j/10]=1;
				}
				if(iy<0 && z.imag>0){
					chicol[ia/10][j/10]=2;
				}
				if(iy<0 && z.imag<0){
					chicol[ia/10][j/10]=3;
				}
				// proyección oblicua de la malla: la parte imaginaria desplaza en diagonal
				kkx[ia/10][j/10]=(j+(ia-500)/3);
				// (ia-500)/3 is integer division, running from -166 at ia=0 to +166 at ia=1000.
				// The most negative imaginary part moves 166 px left and down, the most positive
				// 166 px right and up, and the row is 1000 minus the scaled Re p.
				kky[ia/10][j/10]=(float)(alto-(iy-miny)/dy-(ia-500)/3);
			}
		}
		paint_n.setStyle(Paint.Style.STROKE);
		paint_n.setStrokeWidth(8);
		// Stops at 99 because each stroke reaches the next imaginary sample i+1. Only flagged
		// points draw, so the strokes trace Re p across the imaginary range through columns beside
		// complex roots.
		for(int i=0; i<100;i++){
			for(int j=0; j<100;j++){
				if(imagino[i][j]){
					if(chicol[i][j]==0){
						paint_n.setColor(Color.argb(110,160, 160, 160));// distinto color
					}
					if(chicol[i][j]==1){
						paint_n.setColor(Color.argb(180, 200, 200, 200));
					}
					if(chicol[i][j]==2){
						paint_n.setColor(Color.argb(80, 255, 125, 125));
					}
					if(chicol[i][j]==3)
					{
						paint_n.setColor(Color.argb(110, 255, 125, 125));
					}
					if(chicol[i][j]==0){
						paint_n.setColor(Color.argb(200,160, 160, 160));// distinto color
					}
					if(chicol[i][j]==1){
						paint_n.setColor(Color.argb(200, 200, 200, 200));
					}
					if(chicol[i][j]==2){
						paint_n.setColor(Color.argb(200, 255, 125, 125));
					}
					if(chicol[i][j]==3)
					{
						paint_n.setColor(Color.argb(200, 255, 125, 125));
					}
					// Makes the quadrant color chosen above fully opaque.
					paint_n.setAlpha(255);
					canvas.drawLine(kkx[i][j],kky[i][j],kkx[i+1][j],kky[i+1][j],paint_n);
				}
			}
		}
		paint_n.setStyle(Paint.Style.STROKE);
		paint_n.setStrokeWidth(1);
		paint_n.setColor(Color.BLACK);
		// STROKE style makes these dots rings. There is one per pixel column, using the same row
		// formula as the mesh without the oblique shift.
		for(ix=0; ix<=ancho;ix++){// curva del polinomio punto a punto
			int j;
			x=extmin+ix*dx;
			j=(int) (ancho-(resultado(x,coefs)-miny)/dy);
			canvas.drawCircle((float)(ix), j, 4, paint_n);
		}
		paint_n.setStyle(Paint.Style.FILL);
		paint_n.setColor(Color.RED);
		// Each mark sits at the root's real part and at height p(real part); for a real root that
		// height is y=0.
		for(int i=1;i<rre.length;i++){// marca las raíces sobre la curva
			x=rre[i];
			y=resultado(x, coefs);
			int j=(int) (ancho-((y-miny)/dy));
			canvas.drawCircle((float)((x-(extmin))/dx), j, 12, paint_n);
		}
		paint_n.setStyle(Paint.Style.STROKE);
		paint_n.setColor(Color.BLUE);
		// Para trazar las rejillas
	    int pasox = (int)Math.pow(10, (int)Math.log10(maxx-minx)); 
		int pasoy = (int)Math.pow(10, (int)Math.log10(maxy-miny));
		// The int cast truncates toward zero, so with extmin=-4.5 and step 1 the first line is at
		// -4. With a positive extmin, the first value can fall left of the bitmap.
		int ii=(int) ((extmin/pasox));
		for(int i=(pasox*ii); i<extmax;i+=pasox){
			x=(i-extmin)/dx;
			canvas.drawLine((float)(x), 0, (float)((i-extmin)/dx), ancho, paint_n);
			canvas.drawText(Integer.toString(i),(float)(x)+10, ancho-10, paint_n);
		}
		ii=(int) (miny/pasoy);
		for(int i=(pasoy*ii); i<maxy;i+=pasoy){
			canvas.drawLine(0,(float)(ancho-(i-miny)/dy), ancho, (float)(ancho-(i-miny)/dy), paint_n);
			canvas.drawText(Integer.toString(i),10, (float)(ancho-(i-miny)/dy)-10, paint_n);
		}
    	paint_n.setStyle(Paint.Style.STROKE);
    	paint_n.setStrokeWidth(5);
    	// The x=0 axis is at column -extmin/dx, and the y=0 axis at row alto+miny/dy, which equals
    	// 1000-(0-miny)/dy.
    	canvas.drawLine((float)(-extmin/dx), 0,(float)(-extmin/dx),  ancho, paint_n);
    	canvas.drawLine(0,  (float)(alto+miny/dy), ancho, (float)(alto+miny/dy), paint_n);
    	
		pizarra.setImageBitmap(cuadro);
		paint_n.setStrokeWidth(1);
	}
	/**
	 * Uses the same windows and 101×101 oblique mesh as grafica1, but covers the whole surface of
	 * Re p(a+bi). Each cell is filled with a translucent sign-code color and then outlined, points
	 * beside any root's real part get a dot, and the real curve, grid and axes go on top.
	 */
	public void grafica5(){
		TextView ee=(TextView) findViewById(R.id.textView);
		String c1=ee.getText().toString();
		String[] separa = c1.split(",");
		int numCoefs = separa.length;
		double[] coefs= new double[numCoefs];
			
		for(int i=0; i<numCoefs; i++) {
        	coefs[i]= cuantoes(separa[i]);
    	}
		int ancho=1000, alto=1000;
		cuadro=Bitmap.createBitmap(ancho,alto, Bitmap.Config.ARGB_8888);
		
		pizarra.setImageBitmap(cuadro);
		canvas = new Canvas(cuadro);
		paint_n.setTextSize(30);
		paint_n.setStyle(Paint.Style.FILL);
		paint_n.setColor(Color.BLACK);
		double maxx=rre[1], maxy=resultado(maxx,coefs), minx=maxx, miny=0.0, maxz=0;
		if(maxy<0){
			miny=maxy;
			maxy=0.0;
		}
		double extmin, extmax, dy, dx, x, y, dxz;
		for(int i=1; i<rre.length;i++){// para re determinamos el máximo y mínimo
			if(maxx<rre[i]){
				maxx=rre[i];
			}
			if(maxz<iim[i]){
				maxz=iim[i];
			}
			if(minx>rre[i]){
				minx=rre[i];
			}
		}
		if(maxx-minx<1){
			maxx++;
			minx--;
		}
		maxz=1.15*(0.5+maxz);
		extmin=minx-(maxx-minx)/4;
		extmax=maxx+(maxx-minx)/4;
		dx=(extmax-extmin)/ancho;
		double dxz2=dx*5;
		dxz=maxz/500;
		for(double ix=0;ix<=ancho;ix++){// máximo y mínimo de y
			x=extmin+ix*dx;
			y=resultado(x, coefs);
			if(maxy<y){
				maxy=y;
			}
			if(miny>y){
				miny=y;
			}
		}
		if(maxy-miny<1){
			maxy++;
			miny--;
		}
		dy=(maxy-miny)/4;
		maxy+=dy;
		miny-=dy;
		dy=(Math.abs((maxy)-(miny)))/alto;
		double ix,iy;
		Complejo z=new Complejo();
		float[][] kkx = new float [101][101];
		float[][] kky = new float [101][101];
		int[][] chicol = new int [101][101];
		boolean[][] imagino = new boolean [101][101];
		Path wallpath = new Path();
		paint_n.setStyle(Paint.Style.FILL);
		for(int ia=0; ia<1001;ia+=10){
			for(int j=0; j<1001;j+=10){
				imagino[ia/10][j/10]=false;
				z.real=j*dx+extmin;
				z.imag=-maxz+ia*dxz;	
				for(int k=1;k<rre.length; k++){
					double tt=rre[k];
					// Unlike grafica1, any root flags the column, whatever the sign of its
					// imaginary part.
					if(Math.abs((tt-z.real))<dxz2){
						imagino[ia/10][j/10]=true;
					}
				}
				iy=Polinomio(z,coefs).real;
				if(iy>0 && z.imag>0){
					chicol[ia/10][j/10]=0;
				}
				if(iy>0 && z.imag<0){
					chicol[ia/10][j/10]=1;
				}
				if(iy<0 && z.imag>0){
					chicol[ia/10][j/10]=2;
				}
				if(iy<0 && z.imag<0){
					chicol[ia/10][j/10]=3;
				}
				// proyección oblicua de la malla: la parte imaginaria desplaza en diagonal
				kkx[ia/10][j/10]=(j+(ia-500)/3);
				kky[ia/10][j/10]=(float)(alto-(iy-miny)/dy-(ia-500)/3);
			}
		}
		// Each cell is the quad between a point and its neighbours at i-1 and j-1, so row 0 and
		// column 0 only serve as corners; that gives 100×100 cells.
		for(int i=0; i<101;i++){
			for(int j=0; j<101;j++){
				if(i==0 || j==0){
				}
				else{
					wallpath.reset();
					wallpath.moveTo(kkx[i][j], kky[i][j]);
					wallpath.lineTo(kkx[i-1][j], kky[i-1][j]);
					wallpath.lineTo(kkx[i-1][j-1], kky[i-1][j-1]);
					wallpath.lineTo(kkx[i][j-1], kky[i][j-1]);
					wallpath.lineTo(kkx[i][j], kky[i][j]);
					// The fill color comes from the sign code of the cell's (i,j) corner, with
					// alpha between 80 and 180; the outline then uses alpha 200.
					if(chicol[i][j]==0){
						paint_n.setColor(Color.argb(110,160, 160, 160));// distinto color
					}
					if(chicol[i][j]==1){
						paint_n.setColor(Color.argb(180, 200, 200, 200));
					}
					if(chicol[i][j]==2){
						paint_n.setColor(Color.argb(80, 255, 125, 125));
					}
					if(chicol[i][j]==3)
					{
						paint_n.setColor(Color.argb(110, 255, 125, 125));
					}
					canvas.drawPath(wallpath, paint_n);
					paint_n.setStyle(Paint.Style.STROKE);
					if(chicol[i][j]==0){
						paint_n.setColor(Color.argb(200,160, 160, 160));// distinto color
					}
					if(chicol[i][j]==1){
						paint_n.setColor(Color.argb(200, 200, 200, 200));
					}
					if(chicol[i][j]==2){
						paint_n.setColor(Color.argb(200, 255, 125, 125));
					}
					if(chicol[i][j]==3)
					{
						paint_n.setColor(Color.argb(200, 255, 125, 125));
					}
					canvas.drawPath(wallpath, paint_n);
					paint_n.setStyle(Paint.Style.FILL);
					// After the outline, the alpha is forced to 255, so the root dot uses the
					// opaque outline color.
					paint_n.setAlpha(255);
					if(imagino[i][j]){
						canvas.drawCircle(kkx[i][j],kky[i][j],4,paint_n);
					}
				}
			}
		}
		paint_n.setStyle(Paint.Style.STROKE);
		
		paint_n.setColor(Color.BLACK);
		for(ix=0; ix<=ancho;ix++){// curva del polinomio punto a punto
			int j;
			x=extmin+ix*dx;
			j=(int) (ancho-(resultado(x,coefs)-miny)/dy);
			canvas.drawCircle((float)(ix), j, 4, paint_n);
		}
		
		paint_n.setStyle(Paint.Style.STROKE);
		paint_n.setColor(Color.BLUE);
		// Para trazar las rejillas
	    int pasox = (int)Math.pow(10, (int)Math.log10(maxx-minx)); 
		int pasoy = (int)Math.pow(10, (int)Math.log10(maxy-miny));
		int ii=(int) ((extmin/pasox));
		for(int i=(pasox*ii); i<extmax;i+=pasox){
			x=(i-extmin)/dx;
			canvas.drawLine((float)(x), 0, (float)((i-extmin)/dx), ancho, paint_n);
			canvas.drawText(Integer.toString(i),(float)(x)+10, ancho-10, paint_n);
		}
		ii=(int) (miny/pasoy);
		for(int i=(pasoy*ii); i<maxy;i+=pasoy){
			canvas.drawLine(0,(float)(ancho-(i-miny)/dy), ancho, (float)(ancho-(i-miny)/dy), paint_n);
			canvas.drawText(Integer.toString(i),10, (float)(ancho-(i-miny)/dy)-10, paint_n);
		}
    	paint_n.setStyle(Paint.Style.STROKE);
    	paint_n.setStrokeWidth(5);
    	canvas.drawLine((float)(-extmin/dx), 0,(float)(-extmin/dx),  ancho, paint_n);
    	canvas.drawLine(0,  (float)(alto+miny/dy), ancho, (float)(alto+miny/dy), paint_n);
    	
		pizarra.setImageBitmap(cuadro);
		paint_n.setStrokeWidth(1);
	}
	/**
	 * Same as grafica5, but the surface height is Im p(a+bi), still scaled with the y range of the
	 * real curve, and no curve is drawn over it. With real coefficients, Im p is 0 on the real
	 * axis, so the middle mesh row (ia=500, imaginary part 0) runs along the y=0 axis.
	 */
	public void grafica6(){
		TextView ee=(TextView) findViewById(R.id.textView);
		String c1=ee.getText().toString();
		String[] separa = c1.split(",");
		int numCoefs = separa.length;
		double[] coefs= new double[numCoefs];
			
		for(int i=0; i<numCoefs; i++) {
        	coefs[i]= cuantoes(separa[i]);
    	}
		int ancho=1000, alto=1000;
		cuadro=Bitmap.createBitmap(ancho,alto, Bitmap.Config.ARGB_8888);
		
		pizarra.setImageBitmap(cuadro);
		canvas = new Canvas(cuadro);
		paint_n.setTextSize(30);
		paint_n.setStyle(Paint.Style.FILL);
		paint_n.setColor(Color.BLACK);
		double maxx=rre[1], maxy=resultado(maxx,coefs), minx=maxx, miny=0.0, maxz=0;
		if(maxy<0){
			miny=maxy;
			maxy=0.0;
		}
		double extmin, extmax, dy, dx, x, y, dxz;
		for(int i=1; i<rre.length;i++){// para re determinamos el máximo y mínimo
			if(maxx<rre[i]){
				maxx=rre[i];
			}
			if(maxz<iim[i]){
				maxz=iim[i];
			}
			if(minx>rre[i]){
				minx=rre[i];
			}
		}
		if(maxx-minx<1){
			maxx++;
			minx--;
		}
		maxz=1.15*(0.5+maxz);
		extmin=minx-(maxx-minx)/4;
		extmax=maxx+(maxx-minx)/4;
		dx=(extmax-extmin)/ancho;
		double dxz2=dx*5;
		dxz=maxz/500;
		for(double ix=0;ix<=ancho;ix++){// máximo y mínimo de y
			x=extmin+ix*dx;
			y=resultado(x, coefs);
			if(maxy<y){
				maxy=y;
			}
			if(miny>y){
				miny=y;
			}
		}
		if(maxy-miny<1){
			maxy++;
			miny--;
		}
		dy=(maxy-miny)/4;
		maxy+=dy;
		miny-=dy;
		dy=(Math.abs((maxy)-(miny)))/alto;
		double iy;
		Complejo z=new Complejo();
		float[][] kkx = new float [101][101];
		float[][] kky = new float [101][101];
		int[][] chicol = new int [101][101];
		boolean[][] imagino = new boolean [101][101];
		Path wallpath = new Path();
		paint_n.setStyle(Paint.Style.FILL);
		for(int ia=0; ia<1001;ia+=10){
			for(int j=0; j<1001;j+=10){
				imagino[ia/10][j/10]=false;
				z.real=j*dx+extmin;
				z.imag=-maxz+ia*dxz;	
				for(int k=1;k<rre.length; k++){
					double tt=rre[k];
					if(Math.abs((tt-z.real))<dxz2){
						imagino[ia/10][j/10]=true;
					}
				}
				// The imaginary part of p replaces the real part used by grafica5.
				iy=Polinomio(z,coefs).imag;
				if(iy>0 && z.imag>0){
					chicol[ia/10][j/10]=0;
				}
				if(iy>0 && z.imag<0){
					chicol[ia/10][j/10]=1;
				}
				if(iy<0 && z.imag>0){
					chicol[ia/10][j/10]=2;
				}
				if(iy<0 && z.imag<0){
					chicol[ia/10][j/10]=3;
				}
				// proyección oblicua de la malla: la parte imaginaria desplaza en diagonal
				kkx[ia/10][j/10]=(j+(ia-500)/3);
				kky[ia/10][j/10]=(float)(alto-(iy-miny)/dy-(ia-500)/3);
			}
		}
		for(int i=0; i<101;i++){
			for(int j=0; j<101;j++){
				if(i==0 || j==0){
				}
				else{
					wallpath.reset();
					wallpath.moveTo(kkx[i][j], kky[i][j]);
					wallpath.lineTo(kkx[i-1][j], kky[i-1][j]);
					wallpath.lineTo(kkx[i-1][j-1], kky[i-1][j-1]);
					wallpath.lineTo(kkx[i][j-1], kky[i][j-1]);
					wallpath.lineTo(kkx[i][j], kky[i][j]);
					if(chicol[i][j]==0){
						paint_n.setColor(Color.argb(110,160, 160, 160));// distinto color
					}
					if(chicol[i][j]==1){
						paint_n.setColor(Color.argb(180, 200, 200, 200));
					}
					if(chicol[i][j]==2){
						paint_n.setColor(Color.argb(80, 255, 125, 125));
					}
					if(chicol[i][j]==3)
					{
						paint_n.setColor(Color.argb(110, 255, 125, 125));
					}
					canvas.drawPath(wallpath, paint_n);
					paint_n.setStyle(Paint.Style.STROKE);
					if(chicol[i][j]==0){
						paint_n.setColor(Color.argb(200,160, 160, 160));// distinto color
					}
					if(chicol[i][j]==1){
						paint_n.setColor(Color.argb(200, 200, 200, 200));
					}
					if(chicol[i][j]==2){
						paint_n.setColor(Color.argb(200, 255, 125, 125));
					}
					if(chicol[i][j]==3)
					{
						paint_n.setColor(Color.argb(200, 255, 125, 125));
					}
					canvas.drawPath(wallpath, paint_n);
					paint_n.setStyle(Paint.Style.FILL);
					paint_n.setAlpha(255);
					if(imagino[i][j]){
						canvas.drawCircle(kkx[i][j],kky[i][j],4,paint_n);
					}
				}
			}
		}
		
		paint_n.setStyle(Paint.Style.STROKE);
		
		paint_n.setStyle(Paint.Style.STROKE);
		paint_n.setColor(Color.BLUE);
		// Para trazar las rejillas
	    int pasox = (int)Math.pow(10, (int)Math.log10(maxx-minx)); 
		int pasoy = (int)Math.pow(10, (int)Math.log10(maxy-miny));
		int ii=(int) ((extmin/pasox));
		for(int i=(pasox*ii); i<extmax;i+=pasox){
			x=(i-extmin)/dx;
			canvas.drawLine((float)(x), 0, (float)((i-extmin)/dx), ancho, paint_n);
			canvas.drawText(Integer.toString(i),(float)(x)+10, ancho-10, paint_n);
		}
		ii=(int) (miny/pasoy);
		for(int i=(pasoy*ii); i<maxy;i+=pasoy){
			canvas.drawLine(0,(float)(ancho-(i-miny)/dy), ancho, (float)(ancho-(i-miny)/dy), paint_n);
			canvas.drawText(Integer.toString(i),10, (float)(ancho-(i-miny)/dy)-10, paint_n);
		}
    	paint_n.setStyle(Paint.Style.STROKE);
    	paint_n.setStrokeWidth(5);
    	canvas.drawLine((float)(-extmin/dx), 0,(float)(-extmin/dx),  ancho, paint_n);
    	canvas.drawLine(0,  (float)(alto+miny/dy), ancho, (float)(alto+miny/dy), paint_n);
    	
		pizarra.setImageBitmap(cuadro);
		paint_n.setStrokeWidth(1);
	}
	public void grafica7(){
		TextView ee=(TextView) findViewById(R.id.textView);
		String c1=ee.getText().toString();
		String[] separa = c1.split(",");
		int numCoefs = separa.length;
		double[] coefs= new double[numCoefs];
			
		for(int i=0; i<numCoefs; i++) {
        	coefs[i]= cuantoes(separa[i]);
    	}
		int ancho=1000, alto=1000;
		cuadro=Bitmap.createBitmap(ancho,alto, Bitmap.Config.ARGB_8888);
		
		pizarra.setImageBitmap(cuadro);
		canvas = new Canvas(cuadro);
		paint_n.setTextSize(30);
		paint_n.setStyle(Paint.Style.FILL);
		paint_n.setColor(Color.BLACK);
		double maxx=rre[1], maxy=resultado(maxx,coefs), minx=maxx, miny=0.0, maxz=0;
		if(maxy<0){
			miny=maxy;
			maxy=0.0;
		}
		double extmin, extmax, dy, dx, x, y, dxz;
		for(int i=1; i<rre.length;i++){// re determinamos el máximo y mínimo
			if(maxx<rre[i]){
				maxx=rre[i];
			}
			if(maxz<iim[i]){
				maxz=iim[i];
			}
			if(minx>rre[i]){
				minx=rre[i];
			}
		}
		if(maxx-minx<1){
			maxx++;
			minx--;
		}
		maxz=1.15*(0.5+maxz);
		extmin=minx-(maxx-minx)/4;
		extmax=maxx+(maxx-minx)/4;
		dx=(extmax-extmin)/1000;
		double dxz2=dx*5;
		dxz=maxz/500;
		double rejilla=(int)Math.pow(10, (int)Math.log10(2*maxz));
		for(double ix=0;ix<=1000;ix++){// máximo y mínimo de y
			x=extmin+ix*dx;
			y=resultado(x, coefs);
			if(maxy<y){
				maxy=y;
			}
			if(miny>y){
				miny=y;
			}
		}
		if(maxy-miny<1){
			maxy++;
			miny--;
		}
		dy=(maxy-miny)/4;
		maxy+=dy;
		miny-=dy;
		dy=(Math.abs((maxy)-(miny)))/1000;
		double ix,iy;
		Complejo z=new Complejo();
		float[][] kkx = new float [101][101];
		float[][] kky = new float [101][101];
		int[][] chicol = new int [101][101];
		boolean[][] imagino = new boolean [101][101];
		int ki=0;
		int kj;
		Path wallpath = new Path();
		paint_n.setStyle(Paint.Style.FILL);
		for(int ia=0; ia<1001;ia+=10){
			ki++;
			kj=0;
			for(int j=0; j<1001;j+=10){
				kj++;
				imagino[ia/10][j/10]=false;
				z.real=j*dx+extmin;
				z.imag=-maxz+ia*dxz;	
				for(int k=1;k<rre.length; k++){
					double tt=rre[k];
					if(Math.abs((tt-z.real))<dxz2){
						imagino[ia/10][j/10]=true;
					}
				}
				Complejo zuf=Polinomio(z,coefs);
				iy=Math.sqrt(zuf.real*zuf.real+zuf.imag*zuf.imag);
				if(iy>0 && z.imag>0){
					chicol[ia/10][j/10]=0;
				}
				if(iy>0 && z.imag<0){
					chicol[ia/10][j/10]=1;
				}
				if(iy<0 && z.imag>0){
					chicol[ia/10][j/10]=2;
				}
				if(iy<0 && z.imag<0){
					chicol[ia/10][j/10]=3;
				}
				// proyección oblicua de la malla: la parte imaginaria desplaza en diagonal
				kkx[ia/10][j/10]=(j+(int)((ia-500)/3));
				kky[ia/10][j/10]=(float)(1000-(iy-miny)/dy-(int)((ia-500)/3));
			}
		}
		for(int i=0; i<101;i++){
			for(int j=0; j<101;j++){
				if(i==0 || j==0){
				}
				else{
					wallpath.reset();
					wallpath.moveTo(kkx[i][j], kky[i][j]);
					wallpath.lineTo(kkx[i-1][j], kky[i-1][j]);
					wallpath.lineTo(kkx[i-1][j-1], kky[i-1][j-1]);
					wallpath.lineTo(kkx[i][j-1], kky[i][j-1]);
					wallpath.lineTo(kkx[i][j], kky[i][j]);
					if(chicol[i][j]==0){
						paint_n.setColor(Color.argb(110,160, 160, 160));// distinto color
					}
					if(chicol[i][j]==1){
						paint_n.setColor(Color.argb(180, 200, 200, 200));
					}
					if(chicol[i][j]==2){
						paint_n.setColor(Color.argb(80, 255, 125, 125));
					}
					if(chicol[i][j]==3)
					{
						paint_n.setColor(Color.argb(110, 255, 125, 125));
					}
					canvas.drawPath(wallpath, paint_n);
					paint_n.setStyle(Paint.Style.STROKE);
					if(chicol[i][j]==0){
						paint_n.setColor(Color.argb(200,160, 160, 160));// distinto color
					}
					if(chicol[i][j]==1){
						paint_n.setColor(Color.argb(200, 200, 200, 200));
					}
					if(chicol[i][j]==2){
						paint_n.setColor(Color.argb(200, 255, 125, 125));
					}
					if(chicol[i][j]==3)
					{
						paint_n.setColor(Color.argb(200, 255, 125, 125));
					}
					canvas.drawPath(wallpath, paint_n);
					paint_n.setStyle(Paint.Style.FILL);
					paint_n.setAlpha(255);
					if(imagino[i][j]){
						canvas.drawCircle(kkx[i][j],kky[i][j],4,paint_n);
					}
				}
			}
		}
		paint_n.setStyle(Paint.Style.STROKE);
		
		paint_n.setColor(Color.BLACK);
		for(ix=0; ix<=1000;ix++){// curva del polinomio punto a punto
			int j;
			x=extmin+ix*dx;
			j=(int) (ancho-(resultado(x,coefs)-miny)/dy);
			canvas.drawCircle((float)(ix), j, 4, paint_n);
		}
		paint_n.setStyle(Paint.Style.FILL);
		paint_n.setColor(Color.RED);
		for(int i=1;i<rre.length;i++){// marca las raíces sobre la curva
			x=rre[i];
			y=resultado(x, coefs);
			int j=(int) (ancho-((y-miny)/dy));
			canvas.drawCircle((float)((x-(extmin))/dx), j, 8, paint_n);
	
		}
		paint_n.setStyle(Paint.Style.STROKE);
		paint_n.setColor(Color.BLUE);
		// Para trazar las rejillas
	    int pasox = (int)Math.pow(10, (int)Math.log10(maxx-minx)); 
		int pasoy = (int)Math.pow(10, (int)Math.log10(maxy-miny));
		int ii=(int) ((extmin/pasox));
		for(int i=(pasox*ii); i<extmax;i+=pasox){
			x=(float)((i-extmin)/dx);
			canvas.drawLine((float)(x), 0, (float)((i-extmin)/dx), ancho, paint_n);
			canvas.drawText(Integer.toString((int) (i)),(float)(x)+10, ancho-10, paint_n);
		}
		ii=(int) (miny/pasoy);
		for(int i=(pasoy*ii); i<maxy;i+=pasoy){
			canvas.drawLine(0,(float)(ancho-(i-miny)/dy), ancho, (float)(ancho-(i-miny)/dy), paint_n);
			canvas.drawText(Integer.toString((int) (i)),10, (float)(ancho-(i-miny)/dy)-10, paint_n);
		}
    	paint_n.setStyle(Paint.Style.STROKE);
    	paint_n.setStrokeWidth(5);
    	canvas.drawLine((float)(-extmin/dx), 0,(float)(-extmin/dx),  ancho, paint_n);
    	canvas.drawLine(0,  (float)(alto+miny/dy), ancho, (float)(alto+miny/dy), paint_n);
    	
		pizarra.setImageBitmap(cuadro);
		paint_n.setStrokeWidth(1);
	}
	
	/**
	 * Color map of Re p over a 126×126 grid of points a+bi on a 125×125 bitmap. Columns follow the
	 * real part and rows the imaginary part, which grows downward. Each pixel takes its color from
	 * colores by Re p, turns gray where Re p changes sign from the pixel above, and white squares
	 * mark the roots.
	 */
	public void grafica2(){

		TextView ee=(TextView) findViewById(R.id.textView);
		String c1=ee.getText().toString();

		String[] separa = c1.split(",");
		int numCoefs = separa.length;
		double[] coefs= new double[numCoefs];
		int alto=125;
		int al1=alto+1;
		for(int i=0; i<numCoefs; i++) {
			coefs[i]= cuantoes(separa[i]);
		}
		cuadro=Bitmap.createBitmap(alto,alto, Bitmap.Config.ARGB_8888);

		pizarra.setImageBitmap(cuadro);
		canvas = new Canvas(cuadro);
		paint_n.setTextSize(30);
		paint_n.setStyle(Paint.Style.FILL);
		paint_n.setColor(Color.BLACK);
		// The real and imaginary bounds start at 0, so the window always contains the origin.
		double maxx=0, miny=0, maxy=0, minx=0, extmin, extmax, extmiy, extmay, dy, dx, dz;
		double x, y, z, z0;
		double maxz=-1000000000, minz=1000000000;

		Complejo cd=new Complejo(0,0);

		for(int i=1; i<rre.length;i++){// para rre determinamos el máximo y mínimo
			if(maxx<rre[i]){
				maxx=rre[i];
			}
			if(minx>rre[i]){
				minx=rre[i];
			}
		}

		for(int i=1; i<iim.length;i++){// para iim determinamos el máximo y mínimo
			if(maxy<iim[i]){
				maxy=iim[i];
			}
			if(miny>iim[i]){
				miny=iim[i];	
			}
		}
		// Equal bounds happen only when every real part is 0; widening by 1 keeps dx nonzero.
		if(maxx==minx){
			maxx++;
			minx--;
		}
		// Makes the range symmetric with the larger magnitude: real parts -3 and 1 give -3..3,
		// then padding gives extmin=-4.5, extmax=4.5 and dx=9/125=0.072.
		if (Math.abs(maxx)>Math.abs(minx)){
			minx=-maxx;
		}
		else{
			maxx=-minx;
		}
		if(maxy==miny){
			maxy++;
			miny--;
		}
		if (Math.abs(maxy)>Math.abs(miny)){
			miny=-maxy;
		}
		else{
			maxy=-miny;
		}
		extmin=minx-(maxx-minx)/4;
		extmax=maxx+(maxx-minx)/4;
		dx=(extmax-extmin)/alto;	
		extmiy=miny-(maxy-miny)/4;
		extmay=maxy+(maxy-miny)/4;
		dy=(extmay-extmiy)/alto;
		// The color scale comes from Re p along the real axis only.
		for(double ix=0;ix<al1;ix++){// máximo y mínimo de z sobre el eje real
			cd.real=extmin+ix*dx;	
			cd.imag=0;
			z = Polinomio(cd, coefs).real;
			if(maxz<z){
				maxz=z;
			}
			if(minz>z)
			{
				minz=z;
			}
		}
		// Halves the larger magnitude and makes the range symmetric, so Re p=0 falls mid-table,
		// and values past the half clamp to the black or white end.
		if (Math.abs(maxz)>Math.abs(minz)){
			maxz=maxz/2;
			minz=-maxz;
		}
		else{
			minz=minz/2;
			maxz=-minz;
		}
		// (z1-minz)/dz maps minz..maxz onto 0..939. With minz=-50 and maxz=50, dz≈0.1065: z1=0
		// gives index 469, and z1=60 gives about 1033, which is clamped to 938.
		dz=(maxz-minz)/(iMax+1);

		z0=0;

		for(double i=0; i<al1; i++){

			// z0 is reset for each column; the j!=0 test keeps the top pixel from being compared
			// with this reset value.
			z0=0.0;
			for(double j=0; j<al1;j++)
			{
				cd.real=extmin+i*dx;
				cd.imag=extmiy+j*dy;

				double z1 = Polinomio(cd, coefs).real;
				double z2 = (z1-minz)/dz;
				if(z2<0) z2=0;
				if(z2>iMax) z2=iMax;

				// el cambio de signo respecto al punto anterior se marca en gris
				if(Math.signum(z0)!=Math.signum(z1) && j!=0){
					paint_n.setColor(Color.GRAY);
				}
				else{
					paint_n.setColor(colores[(int) z2]);

				}
				canvas.drawRect((float)i,(float) j,(float)i+1,(float) j+1, paint_n);	
				z0=z1;
			}

		}
		paint_n.setColor(Color.BLUE);
		paint_n.setStyle(Paint.Style.STROKE);
		paint_n.setStrokeWidth(0);
		// Real axis 0 is at column -extmin/dx. The window is symmetric, so extmiy=-extmay and
		// 125+extmiy/dy=62.5, which is the row -extmiy/dy of imaginary part 0.
		canvas.drawLine((float)(-extmin/dx), 0,(float)(-extmin/dx),  alto, paint_n);
		canvas.drawLine(0,  (float)(alto+extmiy/dy), 1000, (float)(alto+extmiy/dy), paint_n);
		paint_n.setStrokeWidth(1);
		paint_n.setColor(Color.WHITE);
		paint_n.setStyle(Paint.Style.FILL);
		for(int i=1;i<rre.length;i++){// marca las raíces
			// Each root goes to column (re-extmin)/dx and row (im-extmiy)/dy and gets a small
			// white square.
			x=((rre[i]-extmin)/dx);
			y=((iim[i]-extmiy)/dy);
			canvas.drawRect(1+(float)(x), 1+(float)(y), (float)(x-1), (float)(y-1), paint_n);		
		}

		paint_n.setStyle(Paint.Style.STROKE);
		pizarra.setImageBitmap(cuadro);
	}
	/**
	 * Same as grafica2 but colors by Im p. With real coefficients, Im p is 0 all along the real
	 * axis, so the color scale is sampled on the imaginary axis (real part 0) instead, and a flat
	 * result is widened before dz is computed.
	 */
	public void grafica3(){

		TextView ee=(TextView) findViewById(R.id.textView);
		String c1=ee.getText().toString();

		String[] separa = c1.split(",");
		int numCoefs = separa.length;
		double[] coefs= new double[numCoefs];
		int alto=125;
		int al1=alto+1;
		for(int i=0; i<numCoefs; i++) {
			coefs[i]= cuantoes(separa[i]);
		}
		cuadro=Bitmap.createBitmap(alto,alto, Bitmap.Config.ARGB_8888);

		pizarra.setImageBitmap(cuadro);
		canvas = new Canvas(cuadro);
		paint_n.setTextSize(30);
		paint_n.setStyle(Paint.Style.FILL);
		paint_n.setColor(Color.BLACK);
		double maxx=0, miny=0, maxy=0, minx=0, extmin, extmax, extmiy, extmay, dy, dx, dz;
		double x, y, z, z0;
		double maxz=-1000000000, minz=1000000000;

		Complejo cd=new Complejo(0,0);

		for(int i=1; i<rre.length;i++){// rre determinamos el máximo y mínimo
			if(maxx<rre[i]){
				maxx=rre[i];
			}
			if(minx>rre[i]){
				minx=rre[i];
			}
		}

		for(int i=1; i<iim.length;i++){// para iim determinamos el máximo y mínimo
			if(maxy<iim[i]){
				maxy=iim[i];
			}
			if(miny>iim[i]){
				miny=iim[i];	
			}
		}
		if(maxx==minx){
			maxx++;
			minx--;
		}
		if (Math.abs(maxx)>Math.abs(minx)){
			minx=-maxx;
		}
		else{
			maxx=-minx;
		}
		if(maxy==miny){
			maxy++;
			miny--;
		}
		if (Math.abs(maxy)>Math.abs(miny)){
			miny=-maxy;
		}
		else{
			maxy=-miny;
		}
		extmin=minx-(maxx-minx)/4;
		extmax=maxx+(maxx-minx)/4;
		dx=(extmax-extmin)/alto;	
		extmiy=miny-(maxy-miny)/4;
		extmay=maxy+(maxy-miny)/4;
		dy=(extmay-extmiy)/alto;

		for(double ix=0;ix<al1;ix++){// máximo y mínimo de z sobre el eje imaginario
			cd.real=0;	
			cd.imag=extmiy+ix*dy;
			z = Polinomio(cd, coefs).imag;
			if(maxz<z){
				maxz=z;
			}
			if(minz>z)
			{
				minz=z;
			}
		}
		// Widening equal bounds keeps dz nonzero.
		if(minz==maxz){
			maxz++;
			minz--;
		}
		if (Math.abs(maxz)>Math.abs(minz)){
			maxz=maxz/2;
			minz=-maxz;
		}
		else{
			minz=minz/2;
			maxz=-minz;
		}
		dz=(maxz-minz)/(iMax+1);

		z0=0;

		for(double i=0; i<al1; i++){

			z0=0.0;
			for(double j=0; j<al1;j++)
			{
				cd.real=extmin+i*dx;
				cd.imag=extmiy+j*dy;

				double z1 = Polinomio(cd, coefs).imag;
				double z2 = (z1-minz)/dz;
				if(z2<0) z2=0;
				if(z2>iMax) z2=iMax;

				// el cambio de signo respecto al punto anterior se marca en gris
				if(Math.signum(z0)!=Math.signum(z1) && j!=0){
					paint_n.setColor(Color.GRAY);
				}
				else{
					paint_n.setColor(colores[(int) z2]);

				}
				canvas.drawRect((float)i,(float) j,(float)i+1,(float) j+1, paint_n);	
				z0=z1;
			}

		}
		paint_n.setColor(Color.BLUE);
		paint_n.setStyle(Paint.Style.STROKE);
		paint_n.setStrokeWidth(0);
		canvas.drawLine((float)(-extmin/dx), 0,(float)(-extmin/dx),  alto, paint_n);
		canvas.drawLine(0,  (float)(alto+extmiy/dy), 1000, (float)(alto+extmiy/dy), paint_n);
		paint_n.setStrokeWidth(1);
		paint_n.setColor(Color.WHITE);
		paint_n.setStyle(Paint.Style.FILL);
		for(int i=1;i<rre.length;i++){// marca las raíces
			x=((rre[i]-extmin)/dx);
			y=((iim[i]-extmiy)/dy);
			canvas.drawRect(1+(float)(x), 1+(float)(y), (float)(x-1), (float)(y-1), paint_n);		
		}

		paint_n.setStyle(Paint.Style.STROKE);
		pizarra.setImageBitmap(cuadro);
	}
	public void grafica4(){

		TextView ee=(TextView) findViewById(R.id.textView);
		String c1=ee.getText().toString();

		String[] separa = c1.split(",");
		int numCoefs = separa.length;
		double[] coefs= new double[numCoefs];
		int alto=200;
		int al1=alto+1;
		for(int i=0; i<numCoefs; i++) {
			coefs[i]= cuantoes(separa[i]);
		}
		cuadro=Bitmap.createBitmap(alto,alto, Bitmap.Config.ARGB_8888);

		pizarra.setImageBitmap(cuadro);
		canvas = new Canvas(cuadro);
		paint_n.setTextSize(30);
		paint_n.setStyle(Paint.Style.FILL);
		paint_n.setColor(Color.BLACK);
		double maxx=0, miny=0, maxy=0, minx=0, extmin, extmax, extmiy, extmay, dy, dx, dz;
		double x, y, z, z0;
		double maxz=-1.e+100, minz=1.e+100;

		double paso;
		if(numCoefs>1){
			paso=1/((double)numCoefs-1);
		}
		Complejo cd=new Complejo(0,0);

		for(int i=1; i<rre.length;i++){// rre determinamos el máximo y mínimo
			if(maxx<rre[i]){
				maxx=rre[i];
			}
			if(minx>rre[i]){
				minx=rre[i];
			}
		}

		for(int i=1; i<iim.length;i++){// para iim determinamos el máximo y mínimo
			if(maxy<iim[i]){
				maxy=iim[i];
			}
			if(miny>iim[i]){
				miny=iim[i];	
			}
		}

		if (Math.abs(maxx)>Math.abs(minx)){
			minx=-maxx;
		}
		else{
			maxx=-minx;
		}
		if (Math.abs(maxy)>Math.abs(miny)){
			miny=-maxy;
		}
		else{
			maxy=-miny;
		}
		extmin=minx-(maxx-minx)/4;
		extmax=maxx+(maxx-minx)/4;
		dx=(extmax-extmin)/alto;	
		extmiy=miny-(maxy-miny)/4;
		extmay=maxy+(maxy-miny)/4;
		dy=(extmay-extmiy)/alto;

		for(double i=0; i<al1; i++){// máximo y mínimo de z sobre el eje real
			cd.real=extmin+i*dx;
			cd.imag=0;
			z = Polinomio(cd, coefs).real;
			if(maxz<z)
			{
				maxz=z;
			}
			if(minz>z)
			{
				minz=z;	
			}
		}


		if (Math.abs(maxz)>Math.abs(minz)){
			maxz=maxz/2;
			minz=-maxz;
		}
		else{
			minz=minz/2;
			maxz=-minz;
		}
		dz=(maxz-minz)/(iMax+1)/2;
		z0=0;
		double dz0=(maxz-minz)/alto*2;

		for(double i=0; i<al1; i++){

			z0=0.0;
			for(double j=0; j<al1;j++)
			{
				cd.real=extmin+i*dx;
				cd.imag=extmiy+j*dy;

				double z1 = Math.sqrt(Math.pow(Polinomio(cd, coefs).imag,2)+Math.pow(Polinomio(cd, coefs).real,2));
				double z2 = z1;
				z2 = (z2-minx)/dz;

				if(z2<0) z2=0;
				if(z2>iMax) z2=iMax;

				if(Math.signum(z0)!=Math.signum(z1) && j!=0){
					paint_n.setColor(Color.GRAY);
				}
				else{
					paint_n.setColor(colores[(int) z2]);

				}
				canvas.drawRect((float)i,(float) j,(float)i+1,(float) j+1, paint_n);	
				z0=z1;
			}

		}
		paint_n.setColor(Color.BLUE);
		paint_n.setStyle(Paint.Style.STROKE);
		paint_n.setStrokeWidth(1);
		canvas.drawLine((float)(-extmin/dx), 0,(float)(-extmin/dx),  alto, paint_n);
		canvas.drawLine(0,  (float)(alto+extmiy/dy), 1000, (float)(alto+extmiy/dy), paint_n);
		paint_n.setStrokeWidth(1);
		paint_n.setColor(Color.WHITE);
		paint_n.setStyle(Paint.Style.FILL);
		for(int i=1;i<rre.length;i++){// marca las raíces
			x=((rre[i]-extmin)/dx);
			y=((iim[i]-extmiy)/dy);
			canvas.drawRect(2+(float)(x), 2+(float)(y), (float)(x-2), (float)(y-2), paint_n);		
		}

		paint_n.setStyle(Paint.Style.STROKE);
		pizarra.setImageBitmap(cuadro);
	}

	/**
	 * Complex value of the polynomial at x. For each coefficient a[i], it adds Complejo.producto
	 * of a[i] and Complejo.potencia(x, n-i-1), so a[0] pairs with the highest exponent, the same
	 * order as resultado. It overwrites the shared field n.
	 */
	public Complejo Polinomio(Complejo x, double a[]) {
		Complejo y = new Complejo();
		n= a.length;
		for (int i=0;i<n; i++)
		{
			y= Complejo.suma(y,Complejo.producto(a[i],Complejo.potencia(x,n-i-1)));
		}
		return y;
	}
	/**
	 * Real value of the polynomial, a[0] being the leading coefficient: for a=[1,-3,2] and x=2 it
	 * adds 4, -6 and 2, giving 0. It overwrites the shared field n.
	 */
	public double resultado(double x, double[] a) {
		double y=0;
		n= a.length;
		for (int i=0;i<n; i++)
		{
			int exponente=n-i;
			y+= (a[i]*Math.pow(x, exponente-1));
		}
		return y;
	}
	/**
	 * Dialog that changes the tolerance exponent. It is prefilled with expT and opens a numeric
	 * keyboard; "Cambiar" re-solves the current polynomial and redraws.
	 */
	public void cambiaprecision(View vista) {

		final TextView b_t=(TextView)findViewById(R.id.textView);

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		String preciso= ((Button)findViewById(R.id.button2)).getText().toString();
		alert.setTitle(preciso +"\n(Cambia sólo el exponente)");
		final EditText input= new EditText(this);

		alert.setView(input);
		input.setText(Integer.toString(expT));
		input.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		alert.setPositiveButton("Cambiar",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// Empty or unparsable input reads as 0 and is clamped up to 2; "8" gives
						// T=1e-8.
						expT=(int) cuantoes(input.getText().toString());
						if(expT<2){
							expT=2;
						}
						if(expT>50){
							expT=50;
						}
						T=Math.pow(10,-expT);
						((Button)findViewById(R.id.button2)).setText("  Precisión: 1e-"+expT+"  ");
						// Re-solves the text already in textView, stripped by sinlastre, while the
						// equation line shows it in full. Unlike cambiacoef, this path does not
						// check the coefficient count.
						String[] separated= sinlastre(b_t.getText().toString()).split(",");
						int numCoefs=separated.length;
						double[] a= new double[numCoefs];
						pintaecu(b_t.getText().toString());
						for(int i=0; i<numCoefs;i++){
							a[i]=cuantoes(separated[i]);
						}
						int n = a.length;
						double[] re = new double[n];
						double[] im = new double[n];
						teto="Solución:\n";
						Bairstow(a, -1, -1, re, im);
						teto=teto+lastre;
						TextView ee=(TextView) findViewById(R.id.textView2);
						ee.setText(Html.fromHtml(teto.replace("\n", "<br>")));
						grafica1();
					}
				});

		alert.setNegativeButton("Salir",
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});
		alert.show();
	}
	
	/**
	 * Renders the equation as HTML: for "1, 10, 43,92" it shows x³+10x²+43x+92=0 with superscript
	 * exponents. The exponent of entry j is n-j. A coefficient equal to 1 is left out except on
	 * the constant term, and zero or unparsable entries show as 0.
	 */
	public void pintaecu(String t0) {

		String[] ec= t0.split(",");

		int n= ec.length-1;
		// &nbsp; survives the blank removal below, which would otherwise join the title words.
		String tt="RAÍCES&nbsp;DE&nbsp;POLINOMIOS:\n";
		for(int j=0; j<=n;j++){
			int i=(n-j);
			if (cuantoes(ec[j])==0.0){
				ec[j]="0";
			}
			if (cuantoes(ec[j])==1.0 && i!=0){
				ec[j]="";
			}
			if(i>1)
			{
				tt=tt+ec[j]+"x<sup><small>"+i+"</small></sup>+";
			}
			if(i==1)
			{
				tt=tt+ec[j]+"x+";
			}
			if(i==0)
			{
				tt=tt+ec[j];
			}
		}
		tt=tt+"=0";
		TextView ee=(TextView) findViewById(R.id.textecu);
		// Removing every blank turns entries such as " 10" into "10".
		ee.setText(Html.fromHtml(tt.replace(" ", "")));
	}
	
	/**
	 * Runs Graeffe on the fixed coefficients 1,10,42,82,65 and shows the text returned by its
	 * mostrarRaices.
	 */
	public void calcula(View vista) {
		Graeffe algy= new Graeffe(new double[]{1,10,42,82,65});
		EditText ee=(EditText) findViewById(R.id.textView2);
		ee.setText(algy.mostrarRaices());	
	}
	/**
	 * Runs Bairstow on the same fixed coefficients. teto is cleared first, so only the root lines
	 * remain, and they are set directly without the Html.fromHtml step the other callers use.
	 */
	public void calcu2(View vista)
	{
		double[] a = {1,10,42,82,65};
		int n = a.length;
		double[] re = new double[n];
		double[] im = new double[n];
		teto="";
		Bairstow(a, -1, -1, re, im);
		TextView ee=(TextView) findViewById(R.id.textView2);
		ee.setText(teto);

	}
	public double cuantoes(String ello) {
		// convierte el texto en número; 0 si no es válido
		try
		{
			// Commas become periods so "2,5" reads as 2.5 when a caller passes unsplit text, such
			// as the precision field. parseDouble ignores surrounding blanks, "NaN" becomes 0
			// below, and "Infinity" passes through.
			double ella=Double.parseDouble(ello.replaceAll(",", ".")) ;
			if (Double.isNaN(ella))
            {
                    ella=0;
            }
			return ella;
		}
		catch(NumberFormatException e)
		{
			return 0;	
		}
	}
	/**
	 * Bairstow's method with a[i] read as the coefficient of x^i. Callers pass the leading
	 * coefficient first, so it solves the reversed polynomial, whose roots are the reciprocals of
	 * the wanted ones, and the last loop inverts them. It refines a quadratic factor x²-rx-s,
	 * stores that factor's two roots, divides it out and reuses r, s as the next guess, until a
	 * quadratic or linear factor is left. a is overwritten, and at least two coefficients are
	 * expected.
	 */
	public void Bairstow(double[] a,double r0,double s0,double[] re,double[] im)
	{
		// rre/iim alias the caller's arrays, so the roots written into re/im are the ones the
		// graphs read.
		rre=re;
		iim=im;
		//REGRESA LAS RAICES EN re e im
		n = a.length;
		double[] b= new double[n];
		double[] c= new double[n];
		double ea1=1, ea2=1,r=r0,s=s0,dr,ds,det;
		int MaxIter=100;
		// Each pass extracts one quadratic factor and needs at least four coefficients (degree 3
		// or more).
		for(int iter=0; iter<MaxIter && n>3; iter++)
		{
			// Keeps refining while both relative changes exceed T. It stops as soon as either one
			// reaches T or less, or after MaxIter steps. T is 10^−expT, 1e-5 by default.
			int pasos=0;
			do 
			{
				Division_Derivada(a, b, c, r, s, n);
				// Newton step: c[2]dr+c[3]ds=-b[1] and c[1]dr+c[2]ds=-b[0], solved by Cramer's
				// rule, with det as the determinant of that system.
				det=c[2]*c[2]-c[3]*c[1];
				if(det!=0)
				{
					dr=(-b[1]*c[2]+b[0]*c[3])/det;
					ds=(-b[0]*c[2]+b[1]*c[1])/det;
					r=r+dr;
					s=s+ds;
					// ea1 and ea2 are relative changes in percent (×100), compared directly with
					// T.
					if(r!=0) ea1=Math.abs(dr/r)*100;
					if(s!=0) ea2=Math.abs(ds/s)*100;
				}
				else
				{
					// With a zero determinant, the guess is moved to r=5r+1, s=s+1 and the outer
					// counter restarts.
					r=r*5+1;		s=s+1;		iter=0;
				}
			}while (ea1>T && ea2>T && ++pasos<MaxIter);
			// The factor's roots go to indices n-1 and n-2; n then drops by 2, so later factors
			// fill lower indices down to 1.
			raices(r, s, re, im, n);
			n=n-2;
			// The quotient b[2..] becomes the new a; b[0] and b[1] are the remainder, which is
			// near zero after convergence.
			for (int i=0; i<n;i++)
			{
				a[i]=b[i+2];
			}
			if(n<4) break;
		}
		// A leftover quadratic a0+a1x+a2x², divided by a2, becomes x²-rx-s with these r and s. The
		// linear case a0+a1x has root -a0/a1: for input "1,-2" (x-2), that is -1/-2=0.5 at index
		// 1, inverted below to 2.
		if (n==3)
		{
			//calcula las raíces de la cuadrática restante
			r=-a[1]/a[2];s=-a[0]/a[2];
			raices(r, s, re, im, n);
		}
		else
		{
			re[n-1] = -a[0]/a[1];im[n-1] =0;
		}
		// 1/(u+vi)=(u-vi)/(u²+v²): 0.5 becomes 2, and 0.5+0.5i has deno 0.5 and becomes 1-i. A
		// root exactly 0 keeps deno 1 and stays 0 instead of dividing by zero.
		for(int i=1;i<re.length;i++)// las raíces salen invertidas: se toma el inverso de cada una
		{
			double deno=re[i]*re[i]+im[i]*im[i];
			if (deno==0)
			{
				deno=1;
			}
			double uno=re[i]/deno;
			double dos=-im[i]/deno;
			rre[i]=uno;
			iim[i]=dos;
			if (dos==0){
				teto=teto+"\nx<sub><small>"+i+"</small></sub>= "+(float)(uno);
				
			}
			else{
				// A negative imaginary part already prints its minus sign, so only positive ones
				// get an explicit " +".
				if (dos>0){
					teto=teto+"\nx<sub><small>"+i+"</small></sub>= "+(float)uno+" +"+(float)(dos)+"i";
				}
				else{
					teto=teto+"\nx<sub><small>"+i+"</small></sub>= "+(float)uno+" "+(float)(dos)+"i";
				}
			}
		}
	}
	/**
	 * Synthetic division, from the top down, of a (a[i] for x^i, length n) by x²-rx-s. b holds the
	 * quotient in b[2..n-1] and the remainder terms in b[0] and b[1]; c repeats the recurrence on
	 * b, giving the partial derivatives the Newton step needs. Example: a=[2,-3,1] (x²-3x+2), r=3,
	 * s=-2 gives b[2]=1, b[1]=0, b[0]=0, an exact factor. It needs n≥2.
	 */
	public void Division_Derivada(double[] a,double[] b,double[] c,double r,double s, int n)
	{//b[n], c[n]
		b[n-1]=a[n-1];
		b[n-2]=a[n-2]+b[n-1]*r;
		c[n-1]=b[n-1];
		c[n-2]=b[n-2]+c[n-1]*r;
		for(int i=n-3; i>=0; i--)
		{
			b[i]=a[i]+b[i+1]*r+b[i+2]*s;
			c[i]=b[i]+c[i+1]*r+c[i+2]*s;
		}
	}
	public void imprime(double[] x,int n)
	{
	}
	public void imprime2(double[] x,int n)
	{
	}
	public void raices(double r,double s,double[] re, double[] im, int n)
	{
		//raíces de x^2 - r x - s = 0
		double d=r*r+4*s;
		if(d>0){//raices x1,2 =(r +- d^(1/2))/2
			re[n - 1]=(Math.sqrt(d) + r)/2;
			re[n - 2]=(r - Math.sqrt(d))/2;
			im[n - 1]=0;
			im[n - 2]=0;
		}else{//x1,2 = r/2 +- i*(-d)^(1/2)/2
			re[n - 1]=r/2;
			re[n - 2]=re[n - 1];
			im[n - 1]=Math.sqrt(-d)/2;
			im[n - 2]=-im[n - 1];
		}
	}
	/**
	 * Opens a fixed web page through an ACTION_VIEW intent, handled by whichever app on the device
	 * accepts it.
	 */
	public void publicidad(View vista) {
		String url="http://www.acme.example";
		Intent j=new Intent(Intent.ACTION_VIEW);
		j.setData(Uri.parse(url));
		startActivity(j);
	}
	/**
	 * Opens a fixed web page with the program's instructions through an ACTION_VIEW intent.
	 */
	public void publicidad2(View vista) {
		String url="http://blog.example/2015/12/manual-de-instrucciones-del-programa-de.html";
		Intent j=new Intent(Intent.ACTION_VIEW);
		j.setData(Uri.parse(url));
		startActivity(j);
	}
	/**
	 * Opens a mail composer through a mailto link that carries a preset subject.
	 */
	public void publicidad3(View vista) {
		String url="mailto:soporte@acme.example?subject=Consulta sobre el programa de Obtención de raíces de polinomios";
		Intent j=new Intent(Intent.ACTION_VIEW);
		j.setData(Uri.parse(url));
		startActivity(j);
	}
	
}
