package layout.node

import androidx.compose.ui.layout.AlignmentLine
import geometry.Offsets

class AlignmentLinesMeasurer(alignmentLinesOwner: AlignmentLinesOwner) : AlignmentLinesProvider(alignmentLinesOwner) {

    override fun lineFor(
        child: NodeCoordinates,
        line: AlignmentLine
    ): Int {
        // Requires a layout delegate and throws NullPointerException when it is null.
        val delegate = child.layoutDelegate!!
        return delegate.get(line);
    }

    override fun alignmentLines(coordinates: NodeCoordinates): Map<AlignmentLine, Int> {
        val delegate = coordinates.layoutDelegate!!
        return delegate.measureResult.alignmentLines
    }

    /**
     * The child's integer position, x in the high 32 bits and y in the low 32, is converted to a
     * float offset and offset by position.
     */
    override fun measure(child: NodeCoordinates, position: Long): Long {
        val delegate = child.layoutDelegate!!
        val childPosition = delegate.position
        return Offsets.plus(Offsets.pack((childPosition shr 32).toInt().toFloat(), (childPosition and 4294967295L).toInt().toFloat()), position)
    }
}
