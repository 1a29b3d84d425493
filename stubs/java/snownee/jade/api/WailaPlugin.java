// Stand-in for Jade's WailaPlugin annotation.
package snownee.jade.api;

public @interface WailaPlugin {
	String value() default "";
}
