/*
 * Bet limit with an id, a minimum and maximum stake and the chip values offered, built from a JSON
 * object by from().
 */
package gameplay.casinomobile.domains;

import java.io.Serializable;
import java.util.Arrays;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class Limit implements Serializable {
	public long id;
	public double min;
	public double max;
	public double[] chips;

	/**
	 * id, min, max and chips must all be present, and chips must be an array, or the lookup or
	 * cast fails; chip order follows the array.
	 */
	public static Limit from(ObjectNode limitObject) {
		Limit limit = new Limit();
		limit.id = limitObject.get("id").asLong();
		limit.min = limitObject.get("min").asDouble();
		limit.max = limitObject.get("max").asDouble();

		ArrayNode chipArray = (ArrayNode) limitObject
				.get("chips");

		limit.chips = new double[chipArray.size()];
		for (int i = 0; i < limit.chips.length; i++)
			limit.chips[i] = chipArray.get(i).asDouble();

		return limit;
	}

	@Override
	public String toString() {
		return "Limit{" +
				"id=" + id +
				", min=" + min +
				", max=" + max +
				", chips=" + Arrays.toString(chips) +
				'}';
	}
}
