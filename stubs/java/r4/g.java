package r4;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Introduction library's Slide (obfuscated): n title, o title string resource,
 * q description, r description string resource, t image drawable resource, u image drawable,
 * v background colour resource, w background colour value. Unset (null) fields are not shown.
 */
public class g {
    public String n;
    public Integer o;
    public String q;
    public Integer r;
    public Integer t;
    public Drawable u;
    public Integer v;
    public Integer w;
}
