/*
 * Adapts a Bean Validation factory to Spring's validator interfaces by wrapping one Validator
 * taken from it.
 */
package validator.spring;

import javax.validation.ValidatorFactory;

import org.springframework.validation.beanvalidation.SpringValidatorAdapter;

public class OsgiValidatorFactoryBean extends SpringValidatorAdapter {

    public OsgiValidatorFactoryBean(ValidatorFactory validatorFactory) {
        super(validatorFactory.getValidator());
    }
}
