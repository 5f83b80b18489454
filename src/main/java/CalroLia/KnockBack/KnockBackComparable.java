package CalroLia.KnockBack;

/**
 * One row of the /top list: a player's name and level, ordered by level, lowest first.
 */
public class KnockBackComparable implements Comparable<KnockBackComparable> {

	private String name;
	private int level;

	public KnockBackComparable(String name, int level) {
		this.name = name;
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Integer.compare rather than subtraction, so extreme levels cannot overflow; equal levels
	 * compare as 0.
	 */
	public int compareTo(KnockBackComparable other) {
		return Integer.compare(level, other.level);
	}
}
