// Stand-in for Vault Hunters' MiscUtils.
package iskallia.vault.util;

import java.awt.Rectangle;
import java.awt.geom.Point2D;

public class MiscUtils {
    public static Point2D.Float getMidpoint(Rectangle r) {
        return new Point2D.Float(r.x + r.width / 2f, r.y + r.height / 2f);
    }
}
