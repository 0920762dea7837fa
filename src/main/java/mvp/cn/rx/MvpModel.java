/*
 * Marker interface with no members, used as the bound on IModel's model type.
 */
package mvp.cn.rx;

public interface MvpModel {

}
