/*
 * Factory contract: implementers build and return their MvpModel from CreateModel.
 */
package mvp.cn.rx;

public interface IModel<M extends MvpModel>{
     M CreateModel();

}
