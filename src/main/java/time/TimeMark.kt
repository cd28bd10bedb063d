package time

/**
 * Ordering comes from compareTo, which accepts only ValueTimeMark operands.
 */
interface TimeMark : TimeMarkBase, Comparable<TimeMark>
