import javax.microedition.lcdui.Image;

public final class ImageBank 
{
	//Image Declarations
	public static int intA, intB;
	public static Image imageC,
							 imageD, imageE, imageF, imageG, imageH, imageI, imageJ,
					 		 imageL, imageM, imageO, imageP, imageR,imageOo, imageP2, imageQq;	
	public static Image imagesK[], imagesN[], imagesQ[], imagesS[], imagesT[],
						imagesU[], imagesV[], imagesW[], imagesX[], imagesY[],
						imagesZ[], imagesAa[], imagesBb[], imagesCc[], imagesDd[],
						imagesEe[], imagesFf[], imagesGg[], imagesJj[];
	public static Image imageHh, imageIi, imageKk, imageLl, imageMm, imageNn;
}
