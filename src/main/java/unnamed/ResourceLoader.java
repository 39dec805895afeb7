/*
 * Loads one font file and one image file from the data directory and hands them out through static
 * getters. initResources must run first, because until then every getter returns null. The loaded
 * font is turned into a bold 14-point title font and a plain 18-point body font. Errors inside the
 * two loaders are printed to standard error instead of being thrown.
 */
package unnamed;

import java.awt.Font;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ResourceLoader {
	private static Font titleFont;
	private static Font bodyFont;
	private static Image iconImage;
	
	public static void initResources() {
		// the resource names are stored encoded and resolved through the cipher helpers
		int fontKey = AssetConfigRegistry.startsWith();
		Font font = loadFont(AssetConfigRegistry.startsWith(5,
				fontKey * 4 % fontKey != 0 ? AssetConfigRegistry.startsWith(100, "\ud873\ude9e") : "nozs7#r+%mpr%l14"));
		// Font.createFont gives a 1-point font, so both styles are derived with explicit sizes.
		// The fallback label font is resized the same way.
		titleFont = font.deriveFont(Font.BOLD, 14);
		bodyFont = font.deriveFont(Font.PLAIN, 18);
		int imageKey = AssetConfigRegistry.startsWith();
		iconImage = loadImage(AssetConfigRegistry.startsWith(5,
				imageKey * 2 % imageKey != 0 ? ClientCipher.getChars("(#!,(3g.p5n3cdvvj3as z-8<&,p:9l4|~zkbs&", 93)
						: "nozs7#r#4k\u007f0{v\""));
	}
	
	public static Font getTitleFont() {
		return titleFont;
	}
	
	public static Font getBodyFont() {
		return bodyFont;
	}
	
	public static Image getIconImage() {
		return iconImage;
	}
	
	private static Image loadImage(String name) {
		try {
			File image = DataDirectory.resolveDataFile(name);
			// A missing file is turned into an IOException so that it reaches the same catch block
			// and logging as a failed read.
			if (!image.exists()) {
				int key = ClientCipher.getChars();
				String format = key * 5 % key != 0
						? ClientCipher.getChars("[o#\u007fz`ta: .d(8o*$v3d|syu)\u00c1\u00fbt.#+,4j,ufgqem\u00d1\u00a2", 64)
						: "\u0013!)4ypn7?6agu:ucp03q";
				throw new IOException(String.format(ClientCipher.getChars(format, 4),
					name
				));
			}
			return new ImageIcon(image.getAbsolutePath()).getImage();
		} catch (Exception ex) {
			int key = ClientCipher.getChars();
			String format = key * 5 % key == 0 ? "\u0010#023p'-o4ai~|1c`3;nb3crn7\u0017"
					: AssetConfigRegistry.startsWith(35, "Eu+-mn=i|p#<(8'p*cda1w8x6::7");
			System.err.printf(ClientCipher.getChars(format, 2), new Object[] {
				name, ex.getMessage()
			});
			// Callers get null here, so getIconImage can still return null after initResources has
			// run.
			return null;
		}
	}
	
	private static Font loadFont(String name) {
		try {
			File font = DataDirectory.resolveDataFile(name);
			if (!font.exists()) {
				int key = TextCipher.replace();
				String format = key * 2 % key == 0 ? "Lvfcfwa  1n`jm:$/g|&" : ClientCipher.getChars("w&*?;5$;:1.hfz", 85);
				throw new IOException(String.format(TextCipher.replace(format, 2),
						name
				));
			}
			return Font.createFont(Font.TRUETYPE_FONT, font);
		} catch (Exception ex) {
			int key = TextCipher.replace();
			String format = key * 5 % key == 0 ? "Ot\u007fu,w(:p3n~!+~+3en)=4leqp\u0018"
					: TextCipher.replace("\ud865\ude0b", 112);
			System.err.printf(TextCipher.replace(format, 4), new Object[] {
				name, ex.getMessage()
			});
			// Falls back to the default Swing label font, so initResources can still derive the
			// title and body fonts without a null font.
			return new JLabel().getFont();
		}
	}
}
