/*
 * Reads and edits single fields of the stored customer record through one Preference. Each getter
 * loads the whole record and falls back to a default when none is stored. Each setter loads it,
 * changes one field and writes the whole record back, and does nothing when no record exists, so a
 * record must be saved first, for example through saveCustomer, before any setter has effect.
 */
package com.prilerio.xmlife.customer.android.preference;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.dto.customer.Customer;

public class CustomerAccessor {
    /**
     * The only state; every method goes through it, so all reads see whatever was last written to
     * this preference.
     */
    private Preference<Customer> customerProvider;

    public CustomerAccessor(Preference<Customer> customerProvider) {
        this.customerProvider = customerProvider;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Overwrites the whole stored record, not just the fields that changed.
     */
    public void saveCustomer(Customer customer) {
        this.customerProvider.set(customer);
    }

    public String getName() {
        Customer customer = this.customerProvider.get();
        return customer != null ? customer.getName() : null;
    }

    public void setName(String name) {
        Customer customer = this.customerProvider.get();
        if (customer != null) {
            customer.setName(name);
            // The set call is what writes the edited record back to the store; the load, edit and
            // write are separate steps, so two interleaved setters can each write back a record
            // missing the other's change.
            this.customerProvider.set(customer);
        }
    }

    public int getGender() {
        Customer customer = this.customerProvider.get();
        // With no stored customer the result is 1, not 0.
        return customer != null ? customer.getGender() : 1;
    }

    public void setGender(int gender) {
        Customer customer = this.customerProvider.get();
        if (customer != null) {
            customer.setGender(gender);
            this.customerProvider.set(customer);
        }
    }

    public String getBirthday() {
        Customer customer = this.customerProvider.get();
        return customer != null ? customer.getBirthday() : null;
    }

    public void setBirthday(String birthday) {
        Customer customer = this.customerProvider.get();
        if (customer != null) {
            customer.setBirthday(birthday);
            this.customerProvider.set(customer);
        }
    }

    public String getPhone() {
        Customer customer = this.customerProvider.get();
        return customer != null ? customer.getPhone() : null;
    }

    public void setPhone(String phone) {
        Customer customer = this.customerProvider.get();
        if (customer != null) {
            customer.setPhone(phone);
            this.customerProvider.set(customer);
        }
    }

    /**
     * Negative stored balances read as 0, as does a missing record: stored -5 gives 0, stored 120
     * gives 120.
     */
    public int getBalance() {
        int balance = 0;
        Customer customer = this.customerProvider.get();
        if (customer != null) {
            balance = customer.getBalance();
        }
        return balance >= 0 ? balance : 0;
    }

    public void setBalance(int balance) {
        Customer customer = this.customerProvider.get();
        if (customer != null) {
            // Negative input is clamped before storing, so setBalance(-3) stores 0; getBalance
            // applies the same floor on read.
            customer.setBalance(balance < 0 ? 0 : balance);
            this.customerProvider.set(customer);
        }
    }

    public String getAvatar() {
        Customer customer = this.customerProvider.get();
        return customer != null ? customer.getAvatar() : null;
    }
}
