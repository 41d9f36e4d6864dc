/*
 * Stateless Dagger factory whose single shared instance is created lazily through a holder class;
 * every get returns a new ProductLineMapper.
 */
package eu.ixnerex.brasterandroid.session2.examiner.productline;

import dagger.internal.Factory;

public final class ProductLineMapperFactory implements Factory<ProductLineMapper> {
  
  @Override
  public ProductLineMapper get() {  
    return createMapper();
  }
  
  public static ProductLineMapperFactory getInstance() {  
    return InstanceHolder.INSTANCE;
  }
  
  public static ProductLineMapper createMapper() {  
    return new ProductLineMapper();
  }
  
  /**
   * The JVM initializes this holder only when getInstance first touches it, which makes INSTANCE
   * lazy.
   */
  private static final class InstanceHolder {   
    private static final ProductLineMapperFactory INSTANCE = new ProductLineMapperFactory();
  }
}
