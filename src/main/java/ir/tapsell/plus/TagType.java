/*
 * Classifies a tag value by its runtime class into one of four kinds.
 */
package ir.tapsell.plus;

public enum TagType
{

	BOOLEAN, STRING, LONG, DOUBLE;

	public static TagType typeOf(Object value)
	{
		if (value instanceof String)
		{
			return STRING;
		}
		else if (value instanceof Boolean)
		{
			return BOOLEAN;
		}
		else if (value instanceof Long)
		{
			return LONG;
		}
		else if (value instanceof Double)
		{
			return DOUBLE;
		}
		else
		{
			// Other classes, such as Integer or Float, are logged and return null.
			Logger3.log("invalid tag type: " + value.getClass());
			return null;
		}
	}
}
