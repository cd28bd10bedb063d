/*
 * Supports finding a grid in a binary image. Each instance keeps the image and a
 * WhiteRectangleDetector built from it, and that constructor can throw NotFoundException.
 * countTransitions samples pixels along a line and returns the number of colour changes as a
 * Transition, and TransitionCountComparator sorts these by ascending count. isInside checks a
 * point against the image bounds. The static helpers count how often a point occurs and resample
 * the image into a dimensionX by dimensionY grid through a perspective transform.
 */
package ml.barcode;

import com.google.zxing.NotFoundException;

import common.BitMatrix;
import common.GridSampler;
import common.PerspectiveTransform;

import detector.WhiteRectangleDetector;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;

import result.Point;

public final class MatrixDetector {

    public final BitMatrix image;
    public final WhiteRectangleDetector finder;
    public MatrixDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.finder = new WhiteRectangleDetector(image);
    }

    /**
     * An absent point starts at 1 and a present one goes up by one.
     */
    public static void incrementCount(HashMap<Point, Integer> countMap, Point p) {
        Integer count = countMap.get(p);
        countMap.put(p, count == null ? 1 : count + 1);
    }

    public static BitMatrix sampleGrid(BitMatrix image, Point topLeft, Point bottomLeft,
                                                      Point bottomRight, Point topRight, int dimensionX, int dimensionY) 
                                                      throws NotFoundException {
        
        // Source corners sit at cell centres, so for dimensionX 10 the transform spans 0.5 to 9.5
        // and each cell is read at its middle.
        float sampleDimX = (float)dimensionX - 0.5F;
        float sampleDimY = (float)dimensionY - 0.5F;
        // Destination corners go topLeft, topRight, bottomRight, bottomLeft to match the source
        // corner order, which is not the parameter order.
        PerspectiveTransform transform
                = PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, sampleDimX, 0.5F, sampleDimX, sampleDimY, 0.5F, sampleDimY,
                        topLeft.x, topLeft.y, topRight.x, topRight.y, bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y);
        return GridSampler.sampleGrid(image, dimensionX, dimensionY, transform);
    }

    public final boolean isInside(Point center) {
        float x = center.x;
        // x may equal 0 but y must be strictly above 0, and each must stay below width or height.
        if (x >= 0.0F) {
            BitMatrix matrix = this.image;
            if (x < (float)matrix.width) {
                float y = center.y;
                if (y > 0.0F && y < matrix.height) {
                    return true;
                }
            }
        }
        return false;
    }

    // Walks the line between the two points (Bresenham) and counts the colour changes along it.
    public final MatrixDetector.Transition countTransitions(Point from, Point to) {
        int fromX = (int)from.x;
        int fromY = (int)from.y;
        int toX = (int)to.x;
        int toY = (int)to.y;
        // When the line rises faster than it runs, x and y are swapped so the loop steps along the
        // longer axis and reads one pixel per step.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int tempY;
        int tempX;
        
        int deltaY;
    
        if (steep) {
            tempY = fromX;
            tempX = fromY;
            fromX = tempX;
            fromY = tempY;
            tempY = toX;
            tempX = toY;
            toX = tempX;
            toY = tempY;
        }

        deltaY = Math.abs(toX - fromX);
        tempY = Math.abs(toY - fromY);
        
        // Error term starts at minus half the major distance: for a run of 10 and a rise of 3 it
        // starts at -5 and gains 3 each step, and when it passes 0 fromY moves one step and the
        // term drops by 10.
        tempX = -deltaY / 2;
        
        boolean blackFound = false;
        byte ystep;
        if(fromY < toY) {
            ystep = 1;
        }else {
            ystep = -1;
        }
        byte xstep;
        if(fromX < toX) {
            xstep = 1;
        } else {
            xstep = -1;
        }
        
        int state = 0;
        BitMatrix matrix = image;
        // When steep, lookups swap the coordinates back so the image is still read as (x, y).
        blackFound = matrix.get(steep ? fromY : fromX, steep ? fromX : fromY);
        
        // The end pixel is never sampled, because the loop stops once x reaches toX.
        for(int x = fromX; x != toX; x += xstep) {
            boolean isBlackFound = matrix.get(steep ? fromY : x, steep ? x : fromY);
            if (isBlackFound != blackFound) {
                ++state;
                blackFound = isBlackFound;
            }
            
            tempX += tempY;
            if(tempX > 0) {
                if(fromY == toY) {
                    break;
                }
                fromY += ystep;
                tempX -= deltaY;
            }
        }
        
        return new Transition(from, to, state);
    }

    public static final class TransitionCountComparator implements Serializable, Comparator {
        @Override
        public final int compare(Object a, Object b) {
            MatrixDetector.Transition first = (MatrixDetector.Transition) a;
            MatrixDetector.Transition second = (MatrixDetector.Transition) b;
            return first.count - second.count;
        }
    }
    
    public static final class Transition {

        public final Point from;
        public final Point to;
        public final int count;

        public Transition(Point from, Point to, int count) {
            this.from = from;
            this.to = to;
            this.count = count;
        }

        @Override
        public final String toString() {
            return from + "/" + to + '/' + count;
        }

    }
}
