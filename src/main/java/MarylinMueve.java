/*
 * Sizes a Processing window to a background image and keeps six sprites moving over it, each
 * showing one of four numbered images. Each frame redraws the background, paints a dot in the
 * color of a random background pixel, then moves and draws every sprite. Each sprite's mover sets
 * the shared transform and its pintar clears it, so the two must be called in that order.
 */
import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;
import processing.core.PImage;

public class MarylinMueve extends PApplet{
	
	List<Marylin> maris;
	PImage fondo;
	
	public static void main(String[] args) {
        PApplet.main(new String[] {"--bgcolor=#FFFFFF", "MarylinMueve"});
    }
	
	
	class Marylin
	{
		int x,y;
		PImage img;
		int velocidadx,velocidady;
		float deg;
		
		Marylin(int ind) {
			img = loadImage("marylin" + ind + ".png");
			x = (int) random(0, width);
			y = (int) random(0, height);
			velocidadx = 5;
			velocidady = 5;
			deg = 0f;
		}
		
		public void mover() {
			if (deg == 360) {
				deg = 0;
			}
			else
				deg = deg + 0.1f;
			x += velocidadx;
			y += velocidady;
			translate(x,y);
			rotate(radians(deg));
		    // The velocity sign flips once the sprite leaves the window, so it bounces back.
		    if(x>width || x<0)
		        velocidadx *= -1;
		    if(y>height || y<0)
		        velocidady *= -1;
		}
		
		public void pintar() {
			imageMode(CENTER);
				image(img,0,0);
		    // Clears mover's translate and rotate so the next sprite starts from the origin.
		    resetMatrix();
		}
	}	

	public void setup() {
		fondo = loadImage("fondo.jpg");
		size(fondo.width, fondo.height);
		maris = new ArrayList<Marylin>();
		
		int numMaris = 6;
		for (int i = 0; i < numMaris; i++){
			// The value falls in 0 to 3, so the images marylin1 to marylin4 are loaded.
			int ind = ((int) random(1000)) % 4;

			maris.add(new Marylin(ind + 1));
		}
		background(0);
		smooth();
	}
	
	public void draw(){
		background(fondo);
	        //dibuja el punto
	        int d=10;
	        int px,py;
	        px = (int) random(fondo.width);
	        py = (int) random(fondo.height);
	        // Row-major index: px=3, py=2, width 100 gives 203.
	        int ind = px+py*fondo.width;
	        loadPixels();
        float r = red (fondo.pixels[ind]);
        float g = green(fondo.pixels[ind]);
        float b = blue(fondo.pixels[ind]);
        noStroke();
        fill(r,g,b, 255);
        ellipse(px, py, d, d);
	    for (Marylin m : maris) {
	    		m.mover();
	    		m.pintar();
	    }
	}
}
