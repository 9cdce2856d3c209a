/*
 * Builds the TextView cells and GridLayout.LayoutParams that fill the station card grids. Every
 * cell starts from textCell, which sets the text style, the bordered background and the padding.
 * titleCell then swaps the background and sets the text. cellParams places a cell by row and
 * column spans. The two setters route values through BindingAdapters, so grid cells format them
 * the same way bound views do.
 */
package ui;

import android.content.Context;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import adapters.BindingAdapters;
import tool.android.reseauxmobiles.R;

/**
 * The cells of the support screen's station card grids (station, emitters, antennas): bordered
 * text cells and the grid position each one takes.
 */
public final class GridCells {

    /**
     * Static helpers only; the class is never instantiated.
     */
    private GridCells() {
    }

    /** A title cell: {@code text} in {@code style} on the {@code background} drawable. */
    public static TextView titleCell(Context context, int background, int style, String text) {
        // textCell sets the bordered drawable first, and the background given here replaces it.
        TextView cell = textCell(context, style);
        cell.setBackgroundResource(background);
        cell.setText(text);
        return cell;
    }

    /** A row label of the station grid. */
    public static TextView labelCell(Context context, String text) {
        return titleCell(context, R.drawable.bordergridlayoutcell, R.style.TextAppearance_Small_Title, text);
    }

    /** An empty bordered value cell in {@code style}. */
    public static TextView textCell(Context context, int style) {
        TextView cell = new TextView(context);
        cell.setTextAppearance(style);
        cell.setBackgroundResource(R.drawable.bordergridlayoutcell);
        // Four density-independent pixels converted to pixels: at density 2.0 that is 8 px on
        // every side.
        int padding = Math.round(4 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        return cell;
    }

    /**
     * The place of a cell: {@code colSpan} columns from {@code col} sharing the width by
     * {@code weight}, and {@code rowSpan} rows from {@code row}; the cell fills its area.
     */
    public static GridLayout.LayoutParams cellParams(int col, int colSpan, float weight, int row, int rowSpan) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(row, rowSpan, GridLayout.FILL),
                GridLayout.spec(col, colSpan, GridLayout.FILL, weight));
        // A zero width lets the column weight share out the spare width instead of sizing by the
        // text; two one-column cells with weight 1 split the row evenly.
        params.width = 0;
        return params;
    }

    /** A techno's name; its type when it has no name, "-" when it has neither. */
    public static void setTechno(TextView view, String name, String type) {
        BindingAdapters.setText(view, name != null ? name : type);
    }

    /** An antenna height, in metres. */
    public static void setHauteur(TextView view, double hauteur) {
        BindingAdapters.setHeightText(view, hauteur);
    }
}
