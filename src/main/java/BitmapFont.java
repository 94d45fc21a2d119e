/*
 * Draws text with a bitmap font whose resource holds six-byte glyph records followed by the PNG
 * sprite sheet they index. load reads and parses the whole resource once. drawText turns a
 * Graphics anchor into a top-left position, using measureWidth for horizontal alignment and
 * fontHeight for vertical alignment. drawClippedText then draws each glyph by clipping to the
 * glyph's box and drawing the full sheet shifted so the glyph lands there, and restores the
 * caller's clip at the end.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {

	/**
	 * Indexed by character code 0–255; each entry is {sheet x, sheet y, width, height, y offset},
	 * or null when the font has no glyph for that code.
	 */
	private int[][] glyphs;
	private Image spriteSheet;
	private int letterSpacing = 1; //default
	private int fontHeight;

	private BitmapFont(String strpath, int height) {
		try {
			this.fontHeight = height;
			InputStream inputstream = getClass().getResourceAsStream(strpath);
			if (inputstream == null) {
				throw new IOException();
			}

			int j = 0;
			byte[] data = new byte[0];
			try {
				j = inputstream.available();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}

			try {
				// available() and one read() may give less than the whole resource: read to its end
				ByteArrayOutputStream out = new ByteArrayOutputStream(j);
				byte[] buffer = new byte[1024];
				for (int n; (n = inputstream.read(buffer)) != -1;)
					out.write(buffer, 0, n);
				data = out.toByteArray();
				j = data.length;
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}

			try {
				inputstream.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}

			glyphs = new int[256][];

			// glyph records of 6 bytes each, up to the PNG signature of the sprite sheet
			int k;
			// A repeated character code overwrites the earlier record. If the signature never
			// appears, the index runs past the data and that exception is rethrown, just as a
			// missing resource's IOException is.
			for (k = 0; (data[k] & 0xff) != 137 || (data[k + 1] & 0xff) != 80 || (data[k + 2] & 0xff) != 78
					|| (data[k + 3] & 0xff) != 71; k += 6) {
				int i = data[k] & 0xff;
				glyphs[i] = new int[5];
				glyphs[i][0] = data[k + 1] & 0xff;
				glyphs[i][1] = data[k + 2] & 0xff;
				glyphs[i][2] = data[k + 3] & 0xff;
				glyphs[i][3] = data[k + 4] & 0xff;
				glyphs[i][4] = data[k + 5] & 0xff;
			}
			byte imageData[] = new byte[j - k];
			System.arraycopy(data, k, imageData, 0, j - k);
			spriteSheet = Image.createImage(imageData, 0, imageData.length);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public static BitmapFont load(String s, int i) {
		return new BitmapFont(s, i);
	}

	public final void drawText(Graphics g, String s, int i, int j, int k) {
		try {
			// Anchors use the Graphics bits: exactly one of RIGHT (8), LEFT (4), HCENTER (1) and
			// one of BOTTOM (32), TOP (16), VCENTER (2). Any other mix throws, is caught below,
			// and nothing is drawn.
			switch (k & 8 | k & 4 | k & 1) {
			default:
				throw new IllegalArgumentException();

			case 1:
			case 4:
			case 8:
				switch (k & 0x10 | k & 0x20 | k & 2) {
				default:
					throw new IllegalArgumentException();

				case 16:
				case 32:
				case 2:
					// Example: anchor 3 (HCENTER|VCENTER) at x 120, y 50, with text 20 pixels wide
					// and height 14, draws from x 110, y 43.
					int size = measureWidth(s);
					int offset = 0;
					if ((k & 8) != 0)
						offset = -size;
					else if ((k & 1) != 0)
						offset = -(size >> 1);
					i += offset;
					size = fontHeight;
					offset = 0;
					if ((k & 0x20) != 0)
						offset = -size;
					else if ((k & 2) != 0)
						offset = -(size >> 1);
					j += offset;
					break;
				}
				break;

			}
			drawClippedText(g, s, i, j, letterSpacing);
			return;
		} catch (IllegalArgumentException ex) {
			return;
		} catch (NullPointerException ex) {
			return;
		}
	}

	private void drawClippedText(Graphics graphics, String string, int x, int y, int spacing) {
		int[] clip = new int[4];
		clip[0] = graphics.getClipX();
		clip[1] = graphics.getClipY();
		clip[2] = graphics.getClipWidth();
		clip[3] = graphics.getClipHeight();
		int p = 0;

		for (int i = 0; i < string.length(); i++) {
			// Codes above 255 have no glyph slot, so four of them are folded onto ASCII characters
			// and every other one is skipped.
			int ch = string.charAt(i) & Integer.MAX_VALUE;

			try {
				if (ch > 255) {
					if (ch == 8217) {
						ch = 39;
					} else if (ch == 8211) {
						ch = 45;
					} else {
						if (ch == 8220) {
							ch = 34;
						} else if (ch == 8221) {
							ch = 34;
						} else {
							continue;
						}
					}
				}

				// A space advances 5 pixels; if the font also has a glyph for it, that glyph is
				// drawn and its width is added too.
				if (ch == 32) {
					p += 5;
				}

				int clipX = clip[0];
				int clipY = clip[1];
				int clipW = clip[2];
				int clipH = clip[3];
				int imageY = y + glyphs[ch][4];// Image position Y
				int imageW = glyphs[ch][2];
				int imageH = glyphs[ch][3];
				int imageX = x + p;
				int[] newClip = { clipX > imageX ? clipX : imageX, clipY > imageY ? clipY : imageY, 0, 0 };
				newClip[2] = (clipX + clipW < imageX + imageW ? clipX + clipW : imageX + imageW) - newClip[0];
				newClip[3] = (clipY + clipH < imageY + imageH ? clipY + clipH : imageY + imageH) - newClip[1];
				graphics.setClip(newClip[0], newClip[1], newClip[2], newClip[3]);
				// Anchor 20 is TOP|LEFT. Example: a glyph at sheet (30, 0) with y offset 2, drawn
				// at x 10, p 0, y 50, puts the sheet at (-20, 52), and the clip leaves only the
				// glyph visible.
				graphics.drawImage(spriteSheet, x + p - glyphs[ch][0], y - glyphs[ch][1] + glyphs[ch][4], 20);
				p += glyphs[ch][2] + spacing;
			} catch (NullPointerException nullPointerException) {
			}
		}

		graphics.setClip(clip[0], clip[1], clip[2], clip[3]);
	}

	/**
	 * Sums advances as drawClippedText does: glyph width plus letterSpacing, 5 for a space,
	 * nothing for a missing glyph, then drops the trailing spacing. A code above 255 returns
	 * fontHeight at once.
	 */
	private int measureWidth(String strText) {
		int i = 0;
		for (int j = 0; j < strText.length(); j++) {
			try {
				if ((strText.charAt(j) & 0x7fffffff) > 255)
					return fontHeight;

				if (strText.charAt(j) == ' ') {
					i += 5;
				} else {
					i += glyphs[strText.charAt(j) & 0x7fffffff][2] + letterSpacing;
				}
			} catch (NullPointerException ex) {
			}
		}

		return i - letterSpacing;
	}

	public final int getHeight() {
		return fontHeight;
	}

	// Rethrows any throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the throwable leaves as it is; the RuntimeException
		// return type lets callers write throw rethrow(t).
		throw (T) thrown;
	}

}
