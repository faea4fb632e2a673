import static org.junit.Assert.*;

import org.junit.Test;

import processing.core.PApplet;

public class MarylinMueveTest {

	// Arranca el sketch como main, espera unos cuadros y lo para entre cuadros.
	MarylinMueve arrancar() throws Exception {
		MarylinMueve s = new MarylinMueve();
		PApplet.runSketch(new String[] {"MarylinMueve"}, s);
		esperar(s, 3);
		s.noLoop();
		Thread.sleep(300);
		return s;
	}

	// Espera, cinco segundos a lo sumo, a que el sketch haya dibujado n cuadros.
	void esperar(MarylinMueve s, int n) throws Exception {
		for (int i = 0; s.frameCount < n && i < 100; i++) Thread.sleep(50);
		Thread.sleep(100);
	}

	void unCuadro(MarylinMueve s) throws Exception {
		int n = s.frameCount + 1;
		s.redraw();
		esperar(s, n);
		assertEquals(n, s.frameCount);
	}

	@Test
	public void laVentanaMideComoElFondo() throws Exception {
		MarylinMueve s = arrancar();
		assertEquals(s.fondo.width, s.width);
		assertEquals(s.fondo.height, s.height);
		assertTrue(s.frameCount >= 3);
	}

	@Test
	public void lasMarylinSeMuevenGiranYRebotan() throws Exception {
		MarylinMueve s = arrancar();
		assertEquals(6, s.maris.size());
		MarylinMueve.Marylin borde = s.maris.get(0);
		borde.x = s.width;
		borde.velocidadx = 5;
		int[] x = new int[6], y = new int[6];
		float[] deg = new float[6];
		for (int i = 0; i < 6; i++) {
			MarylinMueve.Marylin m = s.maris.get(i);
			assertNotNull(m.img);
			x[i] = m.x + m.velocidadx;
			y[i] = m.y + m.velocidady;
			deg[i] = m.deg;
		}
		unCuadro(s);
		for (int i = 0; i < 6; i++) {
			MarylinMueve.Marylin m = s.maris.get(i);
			assertEquals(x[i], m.x);
			assertEquals(y[i], m.y);
			assertTrue(m.deg > deg[i]);
		}
		assertEquals(-5, borde.velocidadx);
		// El giro va en grados: mover rota el dibujo radians(deg).
		borde.mover();
		float[] mat = s.getMatrix().get(null);
		s.resetMatrix();
		assertEquals(PApplet.radians(borde.deg), Math.atan2(mat[3], mat[0]), 1e-4);
	}

	@Test
	public void elPuntoTomaElColorDelFondo() throws Exception {
		MarylinMueve s = arrancar();
		s.maris.clear();
		s.randomSeed(7);
		int px = (int) s.random(s.fondo.width);
		int py = (int) s.random(s.fondo.height);
		s.randomSeed(7);
		int marca = 0xFFFF0000;
		s.fondo.pixels[px + py * s.fondo.width] = marca;
		unCuadro(s);
		// Un pixel dentro del punto, pero no el marcado: solo el punto lleva la marca.
		assertEquals(marca, s.get(px < 3 ? px + 3 : px - 3, py));
	}
}
